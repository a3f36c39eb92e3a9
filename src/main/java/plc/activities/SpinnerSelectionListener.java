/*
 * Reacts to changes in AddressActivity's register type and data type spinners by clearing fields
 * that no longer apply and refreshing which inputs are shown.
 */
package plc.activities;

import android.widget.AdapterView;

import i.plc.R;
import app.plc.listeners.ItemSelectedListener;
import plc.model.DataType;
import plc.model.RegisterType;

class SpinnerSelectionListener extends ItemSelectedListener {

    final AddressActivity activity;

    SpinnerSelectionListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(AdapterView parent, int position, boolean initial) {
        // The initial selection only refreshes visibility, so values loaded into the inputs are
        // not cleared.
        if (!initial) {
            RegisterType type = ((RegisterType) activity.typeSpinner.getSelectedItem());
            DataType dataType = ((DataType) activity.dataTypeSpinner.getSelectedItem());
            switch (parent.getId()) {
                case R.id.type_spinner:
                    activity.valueModifierInput.setText("");
                    // A new register type sets the icon to that type's default and drops the
                    // modifier.
                    activity.setSelectedIcon(type.getIconType());
                    break;
                case R.id.data_type_spinner:
                    break;
                default:
                    activity.updateVisibility();
                    // For a spinner other than these two, only visibility is refreshed and no
                    // fields are cleared.
                    return;
            }
            // Only one of the bit and modifier inputs can apply at a time, so the one that does
            // not apply is cleared.
            if (!activity.isBitField(type, dataType)) {
                activity.addressBitInput.setText("");
            } else {
                activity.valueModifierInput.setText("");
            }
        }
        activity.updateVisibility();
    }
}
