package i.plc.db.helper;

import a.a.a.a.b_2;
import a.a.a.a.f;

import i.plc.util.BusEvent;
import i.plc.util.EventType;

/**
 * Callback that posts a fixed bus event and ignores the operation it receives.
 */
class EventPostCallback implements f {

    final DatabaseSession owner;
    final EventType event;

    EventPostCallback(DatabaseSession owner, EventType event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void a(b_2 operation) {
        // The operation's result is not read; only the event type is posted.
        new BusEvent(event).post();
    }
}
