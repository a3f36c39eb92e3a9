/*
 * Handles the edit and delete choices from an address item's options dialog. An edit opens the
 * address screen for that address, and a delete removes the address through the DAO. Each item
 * passed in is cast to Address, so any other type fails at the cast.
 */
package i.plc.adapter;

import android.content.Intent;

import plc.activities.AddressActivity;
import plc.db.plc.AddressDao;
import app.plc.db.plc.beans.Address;
import i.plc.ui.dialog.ItemActionListener;

class AddressActionListener implements ItemActionListener {
    final AddressAdapter adapter;

    AddressActionListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEdit(Object item) {
        openAddress((Address) item);
    }

    public void openAddress(Address address) {
        // The address is handed over through a static field on the activity, set before the intent
        // is launched; only the section id travels as an intent extra.
        AddressActivity.pendingAddress = address;
        Intent intent = new Intent(adapter.getContext(), AddressActivity.class);
        intent.putExtra("section_id", address.getSectionIdKey());
        adapter.getContext().startActivity(intent);
    }

    @Override
    public void onDelete(Object item) {
        deleteAddress((Address) item);
    }

    public void deleteAddress(Address address) {
        AddressDao.deleteAddress(address);
    }
}
