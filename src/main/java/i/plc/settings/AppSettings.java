/*
 * Stores three boolean flags (first start, pro, grid mode) in a private SharedPreferences file
 * behind one shared instance. init must run once with a Context before getInstance returns
 * anything but null, and later init calls keep the first instance. Each setter writes one key with
 * apply, which updates memory at once and saves to disk in the background.
 */
package i.plc.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Common app settings singleton
 */

public class AppSettings {

    private static final String PREF_NAME = "i.plc.settings";

    private static final String PREF_IS_FIRST_START = "is_first_start";
    private static final String PREF_IS_PRO = "is_pro";
    private static final String PREF_GRID_MODE = "grid_mode";

    private static AppSettings instance;

    private SharedPreferences preferences;

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance, so a later call with another Context has no effect.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
    }

    public void setFirstStart(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IS_FIRST_START, value);
        editor.apply();
    }

    public void setGridMode(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_GRID_MODE, value);
        editor.apply();
    }

    public boolean isFirstStart() {
        // Defaults to true when the key was never written, so a fresh install reports a first
        // start until setFirstStart(false) is stored.
        return preferences.getBoolean(PREF_IS_FIRST_START, true);
    }

    public void setPro(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IS_PRO, value);
        editor.apply();
    }

    public boolean isGridMode() {
        return preferences.getBoolean(PREF_GRID_MODE, false);
    }

    public boolean isPro() {
        return preferences.getBoolean(PREF_IS_PRO, false);
    }

}
