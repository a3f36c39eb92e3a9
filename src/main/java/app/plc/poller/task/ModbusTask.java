/*
 * Modbus version of PlcWriteTask. Bulk writes and bulk reads each create a new i.plc.task
 * ModbusTask over the register mapper, pass the listener through and call execute.
 */
package app.plc.poller.task;

import i.plc.modbus.register.RegisterMapper;
import app.plc.poller.PlcQueryListener;
import app.plc.poller.task.base.PlcWriteTask;

import java.util.Map;
import java.util.Set;

public class ModbusTask extends PlcWriteTask {

    public ModbusTask(RegisterMapper mapper, PlcQueryListener listener) {
        super(mapper, listener);
    }

    @Override
    public void writeValues(Map values) {
        // The cast relies on PlcTaskFactory building this class with a RegisterMapper.
        new i.plc.task.ModbusTask((RegisterMapper)connection, values, listener).execute();
    }

    @Override
    public void readAll(Set points) {
        new i.plc.task.ModbusTask((RegisterMapper)connection, points, listener).execute();
    }
}
