/*
 * Sets up the process when the app starts. The Application object first publishes itself through a
 * static field and creates a Handler, then initializes the local database, settings, analytics and
 * license manager in that order, giving each the application context.
 */
package i.plc.app;

import android.app.Application;
import android.os.Handler;

import app.plc.analytics.AnalyticsTracker;
import app.plc.analytics.LicenseManager;
import plc.db.plc.PlcDatabase;
import i.plc.settings.AppSettings;

public class PlcApplication extends Application {

    /**
     * Stays null until onCreate runs, so getInstance returns null if called before the Application
     * has been created.
     */
    public static PlcApplication instance;
    private Handler mainHandler;

    public static PlcApplication getInstance() {
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the init calls below, so code they run can already reach the
        // instance.
        instance = this;
        //Handler bound to the main thread
        mainHandler = new Handler();

        //Initialize local database
        PlcDatabase.init(getApplicationContext());
        //Initialize application wide settings
        AppSettings.init(getApplicationContext());
        //Analytics setup
        AnalyticsTracker.init(getApplicationContext());
        LicenseManager.init(getApplicationContext());
    }
}
