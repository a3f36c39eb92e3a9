/*
 * Base for background PLC jobs built on AsyncTask: a subclass reads or writes a set of points in
 * doInBackground and returns a Map, which onPostExecute passes to the listener. The write
 * constructor takes an address-to-value map and uses its keys as the points; the read constructor
 * takes the points and an empty values map. Each task gets a number from a static counter for its
 * log tag, and onPreExecute records the start time.
 */
package i.plc.task.base;

import android.os.AsyncTask;

import i.plc.modbus.register.base.RegisterMapperBase;
import app.plc.poller.PlcQueryListener;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link AsyncTask} for batch read/write PLC register
 */

public abstract class PlcTask extends AsyncTask {

    /**
     * Incremented by each construction to number tasks in log tags such as "ModbusTask[3]".
     */
    private static int instanceCounter = 0;

    protected RegisterMapperBase connection;
    protected PlcQueryListener listener;
    protected Map values;
    protected Set points;

    private long id;
    private long startTime;

    private PlcTask(RegisterMapperBase connection, PlcQueryListener listener) {
        this.id = instanceCounter++;
        this.connection = connection;
        this.listener = listener;
    }

    public PlcTask(RegisterMapperBase connection, Map values, PlcQueryListener listener) {
        this(connection, listener);

        Logger.getInstance().debug(LogCategory.PLC, getTag(), "Creating write plc task for " + Arrays.toString(values.keySet().toArray()) +
                " with values " + Arrays.toString(values.values().toArray()));
        // points is the live key set view of values, not a copy.
        this.points = values.keySet();
        this.values = values;
    }

    public PlcTask(RegisterMapperBase connection, Set points, PlcQueryListener listener) {
        this(connection, listener);

        Logger.getInstance().debug(LogCategory.PLC, getTag(), "Creating read plc task for " + Arrays.toString(points.toArray()));
        this.points = points;
        this.values = new HashMap();
    }

    public Set getPoints() {
        return points;
    }

    /**
     * A null map means the run failed and goes to onTaskError; any other map goes to
     * onTaskComplete. With no listener, nothing is reported.
     */
    protected void notifyResult(Map values) {
        if (listener != null) {
            if (values == null) {
                Logger.getInstance().debug(LogCategory.PLC, getTag(), "Notifying task error");
                listener.onTaskError(this);
            } else {
                Logger.getInstance().debug(LogCategory.PLC, getTag(), "Notifying task success for " + Arrays.toString(values.keySet().toArray()) +
                        " with values " + Arrays.toString(values.values().toArray()));
                listener.onTaskComplete(this, values);
            }
        }
    }

    public long getStartTime() {
        return startTime;
    }

    protected String getTag() {
        return this.getClass().getSimpleName() + "[" + id + "]";
    }

    public void execute() {
        // The thread pool executor lets several tasks run in parallel instead of queueing on the
        // serial default executor.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyResult((Map) result);
    }

    @Override
    protected void onPreExecute() {
        startTime = System.currentTimeMillis();
    }
}
