/*
 * Lists the saved PLCs in a RecyclerView and offers a floating button that goes through
 * AddPlcClickListener to add a PLC. The list is loaded through PlcDao into PlcListCallback once on
 * creation. It is loaded again each time a DB_PLC_TABLE_UPDATED event arrives, so changes made
 * elsewhere show up here.
 */
package plc.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.getbase.floatingactionbutton.FloatingActionButton;

import i.plc.R;
import i.plc.activities.base.ToolbarActivity;
import i.plc.adapter.PlcAdapter;
import plc.db.plc.PlcDao;
import i.plc.util.BusEvent;

public class PlcActivity extends ToolbarActivity {

    PlcAdapter plcAdapter;
    private RecyclerView recyclerView;

    private void setupViews() {
        FloatingActionButton actionButton = (FloatingActionButton) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new AddPlcClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        plcAdapter = new PlcAdapter(this);
        // The adapter is attached to the RecyclerView before it is set as the view's adapter.
        plcAdapter.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(plcAdapter);
    }

    private void reloadPlcs() {
        PlcDao.loadPlcs(new PlcListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plc);

        setupToolbar(R.string.plc_manager, true);

        setupViews();

        // Starts the first load. The adapter stays empty until PlcListCallback delivers the
        // results.
        reloadPlcs();
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            case DB_PLC_TABLE_UPDATED:
                reloadPlcs();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen and returns to the one that opened it.
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }
}
