/*
 * Forwards each visibility change that HideOnScrollListener reports during list scrolling as a bus
 * event, with the new visible flag attached.
 */
package i.plc.ui;

import app.plc.listeners.HideOnScrollListener;
import i.plc.util.BusEvent;
import i.plc.util.EventType;

class ActionButtonScrollListener extends HideOnScrollListener {

    final AddressListFragment fragment;

    ActionButtonScrollListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        new BusEvent(EventType.ACTION_TOGGLE_ACTION_BUTTON_VISIBILITY, visible).post();
    }
}
