/*
 * A tap on an address row sends the bound address to PlcWriter.write. The adapter's context is
 * cast to an Activity, so the adapter must be built with one.
 */
package i.plc.adapter;

import android.app.Activity;
import android.view.View;

import app.plc.db.plc.beans.Address;
import app.plc.poller.PlcWriter;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final Address address;

    AddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        PlcWriter.write((Activity) adapter.getContext(), address);
    }
}
