/*
 * Follows the launcher through first start. The splash finishes, setup opens, confirming setup
 * opens the main screen, and a later launch skips setup.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import plc.activities.ControlActivity;
import plc.activities.SetUpActivity;

/** Job 1: the launcher opens the setup on first start and the main screen after that. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class StartTest {

    @Test
    public void firstStartOpensSetUpThenTheMainScreen() {
        Activity splash = Driver.launch();
        // The splash finishes itself after handing over.
        assertTrue(splash.isFinishing());
        Activity setUp = Driver.next(splash);
        assertEquals(SetUpActivity.class, setUp.getClass());

        Driver.fillSetUp(setUp, "PLC", "127.0.0.1", "502");
        assertEquals(ControlActivity.class, Driver.next(setUp).getClass());

        // First start is done, so a new launch goes straight to the main screen.
        assertEquals(ControlActivity.class, Driver.next(Driver.launch()).getClass());
    }
}
