package i.plc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import plc.activities.SetUpActivity;
import plc.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class StartTest {

    @Test
    public void firstStartOpensSetUp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SetUpActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SetUpActivity.class, next).setup();
    }
}
