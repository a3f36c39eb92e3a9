package i.plc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.plc.db.plc.beans.Address;

import plc.activities.SplashActivity;
import plc.db.plc.AddressDao;
import plc.db.plc.PlcDatabase;
import plc.db.plc.PlcDbFactory;
import plc.db.plc.PlcRepository;
import plc.model.DataType;
import plc.model.IconType;
import plc.model.RegisterType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Drives the app as a user would, from its launcher, for the tests and the start (AppStart).
 */
public final class Driver {

    private Driver() {
    }

    /**
     * Lets background database and PLC work finish and its results reach the main thread: runs the
     * main looper for at least 0.6 s and until it, greenDAO's async executor and AsyncTask's pool
     * have all been idle for a while (greenDAO's executor threads linger a second after their work).
     */
    public static void settle() {
        // Hard cap of 20 s, so a task that never goes idle cannot hang the test.
        long deadline = System.nanoTime() + 20_000_000_000L;
        int quiet = 0;
        // At least 30 rounds of 20 ms (0.6 s), and then until 5 rounds in a row were idle.
        for (int round = 0; (round < 30 || quiet < 5) && System.nanoTime() < deadline; round++) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Idleness is sampled before looper.idle() runs queued messages. A round that finds
            // messages waiting therefore does not count as quiet.
            boolean idle = looper.isIdle() && active(AsyncTask.THREAD_POOL_EXECUTOR) + active(greenDaoExecutor()) == 0;
            looper.idle();
            // Any busy round restarts the count of quiet rounds.
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static int active(Object executor) {
        // An executor of another kind, or none yet, counts as idle.
        return executor instanceof ThreadPoolExecutor ? ((ThreadPoolExecutor) executor).getActiveCount() : 0;
    }

    private static Object greenDaoExecutor() {
        try {
            // A private static field of greenDAO, read by reflection; renaming it in the library
            // breaks every settle.
            Field field = Class.forName("de.greenrobot.dao.async.AsyncOperationExecutor").getDeclaredField("executorService");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds (created, started, resumed) the activity that from started last, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Robolectric removes the intent it returns, so each started activity is built only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Explicit intents only; for any other, getComponent() is null.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible.
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher, settled. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    /** Types a PLC into the first-start screen and confirms it. */
    public static void fillSetUp(Activity setUp, String name, String host, String port) {
        ((EditText) setUp.findViewById(R.id.name_input)).setText(name);
        ((EditText) setUp.findViewById(R.id.host_input)).setText(host);
        ((EditText) setUp.findViewById(R.id.port_input)).setText(port);
        shadowOf(setUp).clickMenuItem(R.id.confirm);
        settle();
    }

    /** First start through the setup screen with the PLC at host:port; returns the main screen. */
    public static <T extends Activity> T firstStart(String host, int port) {
        Activity setUp = next(launch());
        fillSetUp(setUp, "PLC", host, String.valueOf(port));
        return next(setUp);
    }

    /** A port on this machine where nothing listens. */
    public static int freePort() {
        // Port 0 makes the system pick a free port; the socket is closed on return, so nothing is
        // listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lets the clock run to the main screen's next poll of its PLCs. */
    public static void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Stores an address through the app's own code, in the section and on the PLC of like. */
    public static Address addAddress(Address like, String name, RegisterType type, DataType dataType,
                                     int register, int bit, String modifier) {
        Address address = PlcDbFactory.createAddress(name, IconType.getDefault(), type, dataType, register, bit, 0, modifier);
        address.setSectionIdKey(like.getSectionIdKey());
        address.setPlcIdKey(like.getPlcIdKey());
        // Stored through the app's own DAO, so the same code path as the editor is exercised.
        AddressDao.addAddress(address);
        settle();
        return address;
    }

    /** The main screen's address row whose register text (e.g. "DI 0") is given. */
    public static View addressRow(Activity main, String register) {
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The second description line of a row holds its register text.
            if (register.equals(((TextView) row.findViewById(R.id.list_item_description_2)).getText().toString())) {
                return row;
            }
        }
        // Fails the test rather than returning null.
        throw new AssertionError("No row " + register);
    }

    /** The row at position of the activity's R.id.recycler_view list, or null past its end. */
    public static View listRow(Activity activity, int position) {
        // Runs pending layout first, so the adapter's latest items have view holders.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Within the adapter's range, the row must also be laid out; otherwise
        // findViewHolderForAdapterPosition is null and this throws.
        return position < list.getAdapter().getItemCount() ? list.findViewHolderForAdapterPosition(position).itemView : null;
    }

    /** Long-presses a list row and picks Edit (0) or Delete (1, then confirmed) from its options. */
    public static void chooseOption(View row, int option) {
        row.performLongClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        settle();
        if (option == 1) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    /** Drags the first row by its handle 1.5 rows down, past the next one's middle as ItemTouchHelper asks. */
    public static void dragFirstRow(RecyclerView list) {
        View row = list.getChildAt(0);
        View handle = row.findViewById(R.id.list_item_drag_handle);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        // Row top plus the handle's top within the row gives the handle's centre in list
        // coordinates.
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Twelve events: one down, ten moves, one up.
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step < 11 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // Each move adds 0.15 row heights, 10 ms apart. For a 100 px row the tenth move is 150
            // px down, and Math.min makes the up land there too.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, action, x, y + Math.min(step, 10) * row.getHeight() * 0.15f, 0));
        }
        settle();
    }

    public static PlcRepository db() {
        return PlcDatabase.getInstance().getSession();
    }
}
