/*
 * Collects a first PLC's name, host and port. On confirm it stores the PLC through PlcDbFactory
 * with the default data, turns off first start and replaces itself with the main screen. The port
 * field starts filled with the default Modbus port text.
 */
package plc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import i.plc.R;
import i.plc.activities.base.ToolbarActivity;
import i.plc.util.Utils;
import plc.db.plc.PlcDbFactory;
import plc.model.Protocol;

/**
 * First start: asks for the first PLC, stores it with the default section and addresses, then
 * opens the main screen.
 */
public class SetUpActivity extends ToolbarActivity {

    private EditText nameInput;
    private EditText hostInput;
    private EditText portInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);

        setupToolbar(R.string.create_plc, false);

        nameInput = (EditText) findViewById(R.id.name_input);
        hostInput = (EditText) findViewById(R.id.host_input);
        portInput = (EditText) findViewById(R.id.port_input);
        portInput.setText(R.string.default_modbus_port);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            savePlc();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checked as PlcSaveClickListener checks a PLC: name and host are required, a bad port is 0.
     */
    private void savePlc() {
        String name = nameInput.getText().toString();
        String host = hostInput.getText().toString();
        // A port that does not parse, such as empty text or "abc", becomes 0 instead of failing,
        // and is still saved.
        int port = Utils.parseIntOrDefault(portInput.getText().toString(), 0);

        // Only the name and host are checked, so an empty port passes as 0.
        if (!Utils.anyEmpty(name, host)) {
            PlcDbFactory.populateDatabase(this, PlcDbFactory.createPlc(name, host, port, Protocol.MODBUS));
            // The flag is cleared after populateDatabase returns, so if that call throws, the next
            // start still shows setup.
            getConnection().setFirstStart(false);

            startActivity(new Intent(this, ControlActivity.class));
            // finish removes setup from the back stack, so Back from the main screen does not
            // return here.
            finish();
        } else {
            Toast.makeText(this, R.string.error_fill_all_fields, Toast.LENGTH_SHORT).show();
        }
    }
}
