package i.plc;

import java.lang.reflect.Field;

import i.plc.app.PlcApplication;

/**
 * The app's own application, started afresh for each test: Robolectric keeps classes (and so the
 * app's singletons) between tests, so they are cleared before the app initialises them again.
 */
public class TestPlcApplication extends PlcApplication {

    @Override
    public void onCreate() {
        clear("plc.db.plc.PlcDatabase", "instance");
        clear("i.plc.settings.AppSettings", "instance");
        clear("app.plc.analytics.AnalyticsTracker", "instance");
        clear("app.plc.analytics.LicenseManager", "instance");
        clear("de.greenrobot.event.EventBus", "defaultInstance");
        super.onCreate();
        set("plc.db.plc.PlcDbFactory", "session", plc.db.plc.PlcDatabase.getInstance().getSession());
    }

    private static void clear(String className, String field) {
        set(className, field, null);
    }

    static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
