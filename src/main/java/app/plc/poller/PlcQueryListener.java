/*
 * Callbacks through which a PLC task reports its failure or its read values.
 */
package app.plc.poller;

import i.plc.task.base.PlcTask;

import java.util.Map;

public interface PlcQueryListener {

    void onTaskError(PlcTask task);
    void onTaskComplete(PlcTask task, Map values);
}
