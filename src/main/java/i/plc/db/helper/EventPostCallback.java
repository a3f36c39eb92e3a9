/*
 * A greenDAO completion listener that posts a BusEvent of the stored type when an async operation
 * finishes. It does not look at the operation's result.
 */
package i.plc.db.helper;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

import i.plc.util.BusEvent;
import i.plc.util.EventType;

class EventPostCallback implements AsyncOperationListener {

    final DatabaseSession owner;
    final EventType event;

    EventPostCallback(DatabaseSession owner, EventType event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        new BusEvent(event).post();
    }
}
