/*
 * Keeps one analytics tracker, built on first init, and sends screen-view hits. A screen name gets
 * a free-version suffix unless the app settings report the pro license.
 */
package app.plc.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import i.plc.R;
import i.plc.settings.AppSettings;

public class AnalyticsTracker {

    private Tracker tracker;

    private static AnalyticsTracker instance;

    private AnalyticsTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics);
    }

    /**
     * Returns null until init has run once.
     */
    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
    }

    public void trackScreen(String name) {
        // Example: a screen "Main" is reported as "Main - FREE" for users without the pro license.
        String version = (AppSettings.getInstance().isPro()) ? "" : " - FREE";

        tracker.setScreenName(name + version);

        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
}
