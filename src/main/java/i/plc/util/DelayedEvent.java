package i.plc.util;

/**
 * Delayed event wrapper to use with Handler delayed post
 */
class DelayedEvent implements Runnable {

    /**
     * The event is posted unchanged when run.
     */
    final BusEvent event;

    DelayedEvent(BusEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        event.post();
    }
}
