/*
 * Runs a PollTask over and over on an Android Handler while started. start posts the task at once,
 * each run ends by calling reschedule for one interval later, and stop removes any pending post.
 * Query listeners share the lastPolled map through recordPoll and wasPolledBefore.
 */
package app.plc.poller;

import android.os.Handler;

import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AddressPoller {

    private Handler handler;

    private boolean running;

    private PollTask pollTask;

    private long intervalMillis;

    Map queryItems;

    /**
     * Keyed by PLC id, holding the wall-clock start time of its last accepted query.
     */
    private Map lastPolled;

    public AddressPoller(long intervalMillis) {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Initialized with address poller read interval: " + (intervalMillis / 1000) + " second(s)");

        // A handler built with no looper argument binds to the looper of the thread that
        // constructs it, so every poll run happens on that thread.
        handler = new Handler();

        pollTask = new PollTask(this);

        lastPolled = new HashMap();

        this.intervalMillis = intervalMillis;
    }

    void recordPoll(long id, long startTime) {
        lastPolled.put(id, startTime);
    }

    // A response is still valid if no newer result was recorded for this id
    final boolean wasPolledBefore(long id, long time) {
        // An id never recorded counts as 0, so its first response is accepted. With 5000 recorded,
        // a start time of 4000 is rejected, while 5000 or 6000 is accepted.
        long t = (lastPolled.get(id) != null) ? (long)lastPolled.get(id) : 0;

        return t <= time;
    }

    private void startPolling() {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Starting address poller");

        handler.removeCallbacks(pollTask);

        if (running) {
            handler.post(pollTask);
        }
    }

    final void reschedule() {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Rescheduling address query task after " + (intervalMillis / 1000) + " second(s)");

        handler.removeCallbacks(pollTask);

        if (running) {
            handler.postDelayed(pollTask, intervalMillis);
        }
    }

    private void cancelPolling() {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Stopping address poller");

        handler.removeCallbacks(pollTask);
    }

    final boolean hasQueryItems() {
        return queryItems != null && !queryItems.isEmpty();
    }

    public void start() {
        running = true;

        startPolling();
    }

    public void setQueryItems(Map items) {
        Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "Updating address poller query items");

        // PollTask keeps rescheduling itself even with no items. So this only triggers an
        // immediate run instead of waiting out the interval, and it posts nothing while stopped.
        boolean kickstart = !hasQueryItems();

        queryItems = items;

        if (kickstart) {
            startPolling();
        }
    }

    public void stop() {
        running = false;

        cancelPolling();
    }
}
