package app.plc.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashSet;
import java.util.Set;

/**
 * Selection listener that may serve several spinners; the first selection each spinner reports
 * (made when it is laid out, not by the user) is flagged as initial.
 */
public abstract class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Holds every spinner reported so far for as long as this listener lives.
     */
    private Set<AdapterView> reported = new HashSet<>();

    public abstract void onItemChosen(AdapterView parent, int position, boolean initial);

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Set.add returns true only the first time a spinner is added, so initial is true once per
        // spinner.
        onItemChosen(parent, position, reported.add(parent));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
