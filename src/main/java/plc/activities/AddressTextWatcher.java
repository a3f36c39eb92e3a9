/*
 * Watches the address and value modifier inputs of AddressActivity. It limits the address number
 * and colours the modifier text by whether it is valid.
 */
package plc.activities;

import android.widget.EditText;

import i.plc.R;
import app.plc.listeners.TextChangeListener;
import i.plc.util.Utils;

class AddressTextWatcher extends TextChangeListener {

    final AddressActivity activity;

    public AddressTextWatcher(AddressActivity activity, EditText textView) {
        super(textView);
        this.activity = activity;
    }

    @Override
    public void onTextChanged(EditText textView) {
        switch (textView.getId()) {
            case R.id.address_input:
                // For example, typing "123456" is replaced with "99999". If setText fires this
                // listener again, 99999 does not exceed the limit, so the change stops there.
                if (Utils.parseIntOrDefault(textView.getText().toString(), 0) > 99999) {
                    textView.setText(String.valueOf(99999));
                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    textView.setSelection(textView.getText().length());
                }
                break;
            case R.id.value_modifier_input:
                // Reads the activity's own field instead of textView. Both refer to the same input
                // in this case.
                int res = activity.isValidValueModifier(activity.valueModifierInput.getText()
                        .toString()) ? R.color.primary_color : android.R.color.holo_red_dark;
                activity.valueModifierInput.setTextColor(activity.getResources().getColor(res));
                break;
        }
    }
}
