/*
 * Lazily created singleton that writes to Android logcat under the tag "iPlc". Each message is
 * prefixed with a category padded to 15 characters and, if given, a tag. Every level writes only
 * while enabled is true.
 */
package i.plc.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class Logger {

    private static Logger instance;
    /**
     * Left-justified width of the category column, so "PLC" is padded to 15 characters before the
     * " - " separator.
     */
    private final int tagWidth = 15;
    private boolean enabled = false;

    private Logger() {

    }

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    /**
     * Builds "CATEGORY - tag - message", using GENERAL for a null category and leaving out the tag
     * part when it is empty. For example, (PLC, "ModbusTask[3]", "x") gives "PLC" plus 12 spaces,
     * then " - ModbusTask[3] - x".
     */
    private String formatMessage(LogCategory category, String tag, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("%1$-" + tagWidth + "s", (category == null ? LogCategory.GENERAL.toString() : category.toString())) + " - ");
        if (!TextUtils.isEmpty(tag)) {
            builder.append(tag + " - ");
        }
        builder.append(message);
        return builder.toString();
    }

    public void verbose(LogCategory category, String tag, String message) {
        if (enabled) {
            Log.v("iPlc", formatMessage(category, tag, message));
        }
    }

    /**
     * Renders the throwable's full stack trace into a string and logs it at error level; the trace
     * is built even when logging is off.
     */
    public void error(LogCategory category, String tag, Throwable exception) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        exception.printStackTrace(ps);
        ps.flush();
        error(category, tag, new String(baos.toByteArray()));

    }

    public void verbose(String tag, String message) {
        verbose(LogCategory.GENERAL, tag, message);
    }

    public void debug(LogCategory category, String tag, String message) {
        if (enabled) {
            Log.d("iPlc", formatMessage(category, tag, message));
        }
    }

    public void debug(String tag, String message) {
        debug(LogCategory.GENERAL, tag, message);
    }

    public void info(LogCategory category, String tag, String message) {
        if (enabled) {
            Log.i("iPlc", formatMessage(category, tag, message));
        }
    }

    public void error(LogCategory category, String tag, String message) {
        if (enabled) {
            Log.e("iPlc", formatMessage(category, tag, message));
        }
    }
}
