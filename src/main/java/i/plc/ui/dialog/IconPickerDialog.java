/*
 * Shows a five-column grid of every IconType value in an alert dialog and reports the tapped icon
 * to a listener. show builds the grid and stores the created dialog in a field. onItemClick then
 * reads that field to dismiss the dialog, so show must run before any click arrives.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import i.plc.R;
import i.plc.adapter.IconArrayAdapter;
import plc.model.IconType;

public class IconPickerDialog implements AdapterView.OnItemClickListener {

    private AlertDialog dialog;
    private IconSelectListener listener;

    public IconPickerDialog(IconSelectListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogTheme);

        // The grid fills the dialog width and wraps its height.
        GridView grid = new GridView(activity.getApplicationContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        IconArrayAdapter adapter = new IconArrayAdapter(activity.getApplicationContext(), R.layout.layout_list_item_icon, IconType.values());
        grid.setAdapter(adapter);
        grid.setSelector(R.drawable.item_selector);
        grid.setNumColumns(5);
        grid.setOnItemClickListener(this);

        dialog.setView(grid);
        this.dialog = dialog.create();
        this.dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen icon is looked up by position through the grid's adapter, and the dialog is
        // dismissed even when no listener is set.
        if(listener != null) listener.onIconSelected((IconType)((IconArrayAdapter)parent.getAdapter()).getItem(position));
        dialog.dismiss();
    }
}
