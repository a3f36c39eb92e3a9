/*
 * Goes through first start and reads back the screen name last set on the analytics tracker after
 * each screen resumes.
 */
package i.plc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.plc.analytics.AnalyticsTracker;

/** Job 10: each resumed screen is tracked by its class name, marked as free. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class AnalyticsTest {

    @Test
    public void resumedScreensAreTrackedByName() throws Exception {
        // On a fresh install, the launcher's next activity is the setup screen.
        Activity setUp = Driver.next(Driver.launch());
        assertEquals("SetUpActivity - FREE", lastScreen());

        Driver.fillSetUp(setUp, "PLC", "127.0.0.1", "502");
        Driver.next(setUp);
        assertEquals("ControlActivity - FREE", lastScreen());
    }

    private static String lastScreen() throws ReflectiveOperationException {
        Field field = AnalyticsTracker.class.getDeclaredField("tracker");
        field.setAccessible(true);
        // The tracker field is private, so reflection reads it; &cd is the Google Analytics
        // screen-name parameter, holding the value set last.
        return ((Tracker) field.get(AnalyticsTracker.getInstance())).get("&cd");
    }
}
