package i.plc.activities.base;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import i.plc.R;
import app.plc.analytics.AnalyticsTracker;
import app.plc.analytics.LicenseManager;
import i.plc.settings.AppSettings;
import i.plc.util.BusEvent;

/**
 * Base activity with helper methods and setup of eventbus
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean tablet;

    //<editor-fold desc="Getters / Setters">
    public AppSettings getConnection() {
        // Each call returns the shared application settings instance.
        return AppSettings.getInstance();
    }
    //</editor-fold>

    //<editor-fold desc="Activity overrides">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Let the license manager try to handle results first
        if(!LicenseManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            // Only results the license manager does not consume reach the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the event bus; it must be paired with the removal in
        // onDestroy, or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        // Read once per creation, so it follows the current configuration after a restart.
        tablet = getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the screen by the concrete subclass name on every resume.
        AnalyticsTracker.getInstance().trackScreen(getClass().getSimpleName());
    }
    //</editor-fold>

    /**
     * Default handler for eventbus events for all activities
     */
    public void onEventMainThread(BusEvent busEvent) {

    }

}
