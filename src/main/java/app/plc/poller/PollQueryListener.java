/*
 * Wraps the default listener in a per-PLC check against the poller's shared lastPolled map. Both
 * callbacks follow the same order: check the start time, apply the update, then record the time.
 */
package app.plc.poller;

import i.plc.task.base.PlcTask;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.Map;

class PollQueryListener extends DefaultQueryListener {

    /**
     * Drops responses from queries started before the last accepted query for the same PLC, so an
     * older slow reply cannot overwrite newer values.
     */
    final AddressPoller poller;

    private long plcId;

    public PollQueryListener(AddressPoller poller, long plcId) {
        this.poller = poller;

        this.plcId = plcId;
    }

    @Override
    public void onTaskError(PlcTask task) {
        if (poller.wasPolledBefore(plcId, task.getStartTime())) {
            super.onTaskError(task);

            // Recording after the update moves the threshold forward, so an error reply also
            // blocks older replies still pending. For example, accepting a start of 7000 rejects a
            // later reply that started at 6500.
            poller.recordPoll(plcId, task.getStartTime());
        } else {
            Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "PlcQueryListener - onTaskError - Response no longer valid");
        }
    }

    @Override
    public void onTaskComplete(PlcTask task, Map values) {
        if (poller.wasPolledBefore(plcId, task.getStartTime())) {
            super.onTaskComplete(task, values);

            poller.recordPoll(plcId, task.getStartTime());
        } else {
            Logger.getInstance().debug(LogCategory.PLC, "PlcReader", "PlcQueryListener - onTaskComplete - Response no longer valid");
        }
    }
}
