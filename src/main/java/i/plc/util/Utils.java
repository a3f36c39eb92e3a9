/*
 * Static helpers for parsing integers with a fallback, reading the default display size, checking
 * for API level 21 or later, and testing strings for emptiness.
 */
package i.plc.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

public class Utils {

    /**
     * Any parse failure, including null or "12a", returns defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        int result;
        try {
            result = Integer.parseInt(value);
        } catch (Exception ex) {
            result = defaultValue;
        }
        return result;
    }

    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True if any argument is null or empty, and also when no arguments or a null array are
     * passed.
     */
    public static boolean anyEmpty(String... args) {
        if (args != null && args.length > 0) {
            for (String str : args) {
                if (TextUtils.isEmpty(str)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

}
