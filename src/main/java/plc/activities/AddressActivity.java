/*
 * Edits one PLC address record, or creates a new one inside a section. onCreate takes the record
 * to edit from the static pendingAddress and the section id from the intent, then binds spinners
 * for register type, data type and PLC. onResume reloads the PLC list and fills the fields from
 * the record. Spinner and text listeners in this package reset dependent fields and call
 * updateVisibility, so only inputs that apply to the chosen type combination are shown. The
 * confirm menu item checks the fields, updates or inserts through AddressDao and closes the
 * screen, or shows a toast naming the first problem found.
 */
package plc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import i.plc.R;
import i.plc.activities.base.ToolbarActivity;
import plc.db.plc.AddressDao;
import plc.db.plc.PlcDao;
import plc.db.plc.PlcDbFactory;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import i.plc.ui.dialog.IconPickerDialog;
import i.plc.ui.dialog.IconSelectListener;
import plc.model.DataType;
import plc.model.IconType;
import plc.model.ReadStatus;
import plc.model.RegisterType;
import i.plc.util.BusEvent;
import i.plc.util.ExpressionEvaluator;
import i.plc.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class AddressActivity extends ToolbarActivity implements View.OnClickListener, IconSelectListener {

    /**
     * Set by the caller just before it starts this activity; onCreate reads it and sets it back to
     * null. Null means create a new address.
     */
    public static Address pendingAddress;

    private EditText nameInput;
    private EditText addressInput;
    EditText addressBitInput;
    EditText valueModifierInput;

    Spinner plcSpinner;
    Spinner typeSpinner;
    Spinner dataTypeSpinner;

    ArrayAdapter plcAdapter;
    private ArrayAdapter registerTypeAdapter;
    private ArrayAdapter dataTypeAdapter;

    private ImageButton iconButton;
    private View dataTypePanel;
    private ExpressionEvaluator evaluator;
    private View valueModifierPanel;

    private IconType selectedIcon;
    private long sectionId;
    Address address;

    // Empty, or an expression in x that can be evaluated with x = 1
    boolean isValidValueModifier(String text) {
        // For example, "2*x+3" is checked as "2*1+3". Text with no x at all, such as "5", is
        // rejected even if it evaluates.
        return TextUtils.isEmpty(text) || (
                (text.contains("x") || text.contains("X")) && evaluator
                        .evaluate(text.replace("x", "1").replace("X", "1")) != null);
    }

    /**
     * Only the two register types show the data type panel and can hold a bit field.
     */
    private boolean isRegisterType(RegisterType type) {
        return type == RegisterType.INPUT_REGISTER || type == RegisterType.HOLDING_REGISTER;
    }

    /**
     * A value modifier applies only to input registers that are not read as a single bit.
     */
    private boolean isInputRegister(RegisterType type, DataType dataType) {
        return type == RegisterType.INPUT_REGISTER && dataType != DataType.BIT;
    }

    private void bindViews() {
        dataTypePanel = findViewById(R.id.data_type_panel);
        valueModifierPanel = findViewById(R.id.value_modifier_panel);

        nameInput = (EditText) findViewById(R.id.name_input);
        addressInput = (EditText) findViewById(R.id.address_input);
        addressBitInput = (EditText) findViewById(R.id.address_bit_input);
        valueModifierInput = (EditText) findViewById(R.id.value_modifier_input);

        iconButton = (ImageButton) findViewById(R.id.icon_button);
        typeSpinner = (Spinner) findViewById(R.id.type_spinner);
        dataTypeSpinner = (Spinner) findViewById(R.id.data_type_spinner);
        plcSpinner = (Spinner) findViewById(R.id.plc_spinner);

        iconButton.setOnClickListener(this);
        findViewById(R.id.manage_button).setOnClickListener(this);

        // The spinner positions match the enum ordinals because the full values() arrays are used
        // in order. populateFields relies on this when it selects by ordinal().
        registerTypeAdapter = new RegisterTypeAdapter(this, this, R.layout.layout_spinner_two_rows,
                new int[]{R.id.text1, R.id.text2}, Arrays.asList(RegisterType.values()));
        typeSpinner.setAdapter(registerTypeAdapter);

        dataTypeAdapter = new DataTypeAdapter(this, this, R.layout.layout_spinner_single_row,
                new int[]{R.id.text1}, Arrays.asList(DataType.values()));
        dataTypeSpinner.setAdapter(dataTypeAdapter);

        // Starts empty. reloadPlcs fills it once AddressLoadCallback gets the PLCs.
        plcAdapter = new PlcSpinnerAdapter(this, this, R.layout.layout_spinner_two_rows,
                new int[]{R.id.text1, R.id.text2}, new ArrayList());
        plcSpinner.setAdapter(plcAdapter);

        // One listener serves both spinners and tells them apart by view id.
        SpinnerSelectionListener itemSelectedListener = new SpinnerSelectionListener(this);

        typeSpinner.setOnItemSelectedListener(itemSelectedListener);
        dataTypeSpinner.setOnItemSelectedListener(itemSelectedListener);

        addressInput.addTextChangedListener(new AddressTextWatcher(this, addressInput));
        valueModifierInput.addTextChangedListener(new AddressTextWatcher(this, valueModifierInput));
    }

    final void setSelectedIcon(IconType iconType) {
        selectedIcon = iconType;
        iconButton.setImageResource(selectedIcon.getDrawableRes());
    }

    final boolean isBitField(RegisterType type, DataType dataType) {
        return isRegisterType(type) && dataType == DataType.BIT;
    }

    /**
     * Runs on every onResume, so the inputs are rewritten from the record, or cleared for a new
     * one, each time the screen returns to the foreground.
     */
    private void populateFields() {
        typeSpinner.setSelection(address != null ? RegisterType.fromCode(address.getType()).ordinal()
                : 0);
        dataTypeSpinner.setSelection(address != null ? DataType.fromCode(address.getDataType()).ordinal()
                : DataType.getDefault().ordinal());
        nameInput.setText(address != null ? address.getName() : "");
        // Puts the cursor after the name text that was just set.
        nameInput.setSelection(nameInput.getText().length());
        addressInput.setText(address != null ? String.valueOf(address.getAddress()) : "");
        addressBitInput.setText(address != null ? String.valueOf(address.getAddressBit()) : "");
        valueModifierInput.setText(address != null ? address.getValueModifier() : "");
    }

    final void updateVisibility() {
        RegisterType type = ((RegisterType) typeSpinner.getSelectedItem());
        DataType dataType = ((DataType) dataTypeSpinner.getSelectedItem());
        dataTypePanel.setVisibility(isRegisterType(type) ? View.VISIBLE : View.GONE);
        valueModifierPanel.setVisibility(isInputRegister(type, dataType)
                ? View.VISIBLE : View.GONE);
        addressBitInput.setVisibility(isBitField(type, dataType)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the record existed when the screen opened decides between update and insert. The
     * screen stays open when validation fails.
     */
    private void saveAddress() {
        Address address = buildAddress();
        if (address != null) {
            if (this.address != null) {
                AddressDao.updateAddress(address);
            } else {
                AddressDao.addAddress(address);
            }
            finish();
        }
    }

    /**
     * Checks run in order: a PLC is selected, the required fields are filled, then the value
     * modifier, which is checked only for non-bit input registers. The first failure sets the
     * toast message and leaves the result null.
     */
    private Address buildAddress() {
        Address address = null;
        int message = 0;

        Plc plc = getSelectedPlc();
        if (plc != null) {
            long plcId = plc.getId();
            String name = nameInput.getText().toString();
            String addressText = addressInput.getText().toString();
            String bitText = addressBitInput.getText().toString();
            String valueModifier = valueModifierInput.getText().toString();
            RegisterType type = ((RegisterType) registerTypeAdapter.getItem(typeSpinner.getSelectedItemPosition()));
            DataType dataType = ((DataType) dataTypeAdapter.getItem(dataTypeSpinner.getSelectedItemPosition()));

            if (Utils.anyEmpty(name, addressText)
                    || (isBitField(type, dataType) && TextUtils.isEmpty(bitText))) {
                message = R.string.error_fill_all_fields;
            } else if (!isInputRegister(type, dataType) || isValidValueModifier(valueModifier)) {
                int addr = Utils.parseIntOrDefault(addressText, 0);
                int bitAddr = Utils.parseIntOrDefault(bitText, 0);
                // An edited record is changed in place, and its state is reset to CONFIG_UNREAD.
                if (this.address != null) {
                    this.address.setPlcIdKey(plcId);
                    this.address.setName(name);
                    this.address.setIcon(selectedIcon.getCode());
                    this.address.setType(type.getCode());
                    this.address.setDataType(dataType.getCode());
                    this.address.setAddress(addr);
                    this.address.setAddressBit(bitAddr);
                    this.address.setValueModifier(valueModifier);
                    this.address.setState(ReadStatus.CONFIG_UNREAD.getCode());
                    address = this.address;
                } else {
                    address = PlcDbFactory.createAddress(name, selectedIcon, type, dataType, addr, bitAddr, 0, valueModifier);
                    // A new record is tied to the section id from the intent, which is -1 when the
                    // intent has none.
                    address.setSectionIdKey(sectionId);
                    address.setPlcIdKey(plcId);
                }
            } else {
                message = R.string.error_value_modifier_not_valid;
            }
        } else {
            message = R.string.error_no_plc_present;
        }

        if (message != 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    private void reloadPlcs() {
        PlcDao.loadPlcs(new AddressLoadCallback(this));
    }

    private Plc getSelectedPlc() {
        int position = plcSpinner.getSelectedItemPosition();
        // No selection when the spinner is empty
        return position >= 0 ? ((Plc) plcAdapter.getItem(position)) : null;
    }

    @Override
    public void onIconSelected(IconType iconType) {
        setSelectedIcon(iconType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_button:
                new IconPickerDialog(this).show(this);
                break;
            case R.id.manage_button:
                startActivity(new Intent(this, PlcActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // The extra has to be read here because populateFields and buildAddress use sectionId
        // later.
        sectionId = getIntent().getLongExtra("section_id", -1);
        address = pendingAddress;
        // Cleared right away so the next time this screen opens without a record to edit, it is
        // not given the old one.
        pendingAddress = null;

        evaluator = new ExpressionEvaluator(2);

        setupToolbar(address != null ? R.string.edit_address : R.string.create_address, true);
        bindViews();
        updateVisibility();
        // With no record, the default icon is shown until a type is chosen or the picker sets one.
        setSelectedIcon(address != null ? IconType.fromCode(address.getIcon())
                : IconType.getDefault());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            // Keeps the PLC spinner current after PLCs are added or changed, for example from the
            // manage button's PlcActivity.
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
                finish();
                result = true;
                break;
            case R.id.confirm:
                saveAddress();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadPlcs();
        populateFields();
    }
}
