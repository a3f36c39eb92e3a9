/*
 * Carries an event type and an optional payload over the greenrobot EventBus, either posted at
 * once or later through the application's main handler.
 */
package i.plc.util;

import i.plc.app.PlcApplication;

/**
 * Event bus message event
 */

public class BusEvent {

    private Object payload;
    private EventType type;

    public BusEvent(EventType type) {
        this(type, null);
    }

    public BusEvent(EventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public EventType getType() {
        return type;
    }

    /**
     * Wraps this event in a DelayedEvent, which calls post when the handler runs it after
     * delayMillis; the log shows the delay in seconds, so 2500 prints 2.5.
     */
    public void scheduleAfter(long delayMillis) {
        Logger.getInstance().debug("EventBus", "Scheduling " + getType() + " event after " + delayMillis / 1000.0 + " second(s)");
        PlcApplication.getInstance().getMainHandler().postDelayed(new DelayedEvent(this), delayMillis);
    }

    public Object getPayload() {
        return payload;
    }

    public void post() {
        Logger.getInstance().debug("EventBus", "Submitting event: " + getType());
        de.greenrobot.event.EventBus.getDefault().post(this);
    }

}
