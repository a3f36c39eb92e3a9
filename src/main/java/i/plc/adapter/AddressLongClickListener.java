/*
 * A long press on an address row opens the item options dialog for that address, with an
 * AddressActionListener handling the edit and delete choices.
 */
package i.plc.adapter;

import android.app.Activity;
import android.view.View;

import app.plc.db.plc.beans.Address;
import i.plc.ui.dialog.ItemOptionsDialog;

class AddressLongClickListener implements View.OnLongClickListener {
    final AddressAdapter adapter;
    final Address address;

    AddressLongClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public boolean onLongClick(View v) {
        // The middle argument is true only when the adapter holds more than one item.
        new ItemOptionsDialog(address, adapter.getItems().size() > 1, new AddressActionListener(adapter))
                .show((Activity) adapter.getContext());
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
