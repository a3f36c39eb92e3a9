/*
 * Picks the PlcWriteTask for a PLC's protocol code. Modbus yields a ModbusTask over a new
 * RegisterMapper for that PLC, and any other protocol returns null.
 */
package app.plc.poller.task;

import app.plc.db.plc.beans.Plc;
import plc.model.Protocol;
import i.plc.modbus.register.RegisterMapper;
import app.plc.poller.PlcQueryListener;
import app.plc.poller.task.base.PlcWriteTask;

public class PlcTaskFactory {

    public static PlcWriteTask create(Plc plc, PlcQueryListener listener) {
        PlcWriteTask writeTask = null;

        switch (Protocol.fromCode(plc.getProtocol().intValue())) {
            case MODBUS:
                writeTask = new ModbusTask(new RegisterMapper(plc), listener);
                break;
        }

        return writeTask;
    }
}
