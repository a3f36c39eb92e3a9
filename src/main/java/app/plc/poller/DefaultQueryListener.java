/*
 * Stores task results in the address table. A failure marks the task's points as errored, and
 * returned values are written back.
 */
package app.plc.poller;

import plc.db.plc.AddressDao;
import i.plc.task.base.PlcTask;

import java.util.Map;

public class DefaultQueryListener implements PlcQueryListener {

    @Override
    public void onTaskError(PlcTask task) {
        AddressDao.markAddressErrors(task.getPoints());
    }

    @Override
    public void onTaskComplete(PlcTask task, Map values) {
        AddressDao.updateAddressValues(values);
    }
}
