/*
 * Moves from the launcher through each started activity until none starts, showing each one.
 * Between steps it fills setup when a host is given, and on the main screen it runs two poll
 * periods and shows the screen again. show walks the view tree depth first for visible texts and
 * draws the window into a numbered PNG.
 */
package i.plc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import plc.activities.ControlActivity;
import plc.activities.SetUpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, hosted by Robolectric (run on its own: mvn test -Dtest=AppStart). Builds the
 * launcher and each activity it starts, printing each screen's texts and saving a screenshot under
 * target/screens. With -Dplc.host and -Dplc.port it fills in the first-start screen with that PLC,
 * confirms, and shows the main screen after two polls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Numbers the shots in order, so the first file is 01-SplashActivity.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity activity = show(Driver.launch());
        String host = System.getProperty("plc.host");
        // The loop ends when nothing new was started. Without plc.host, setup is never confirmed,
        // so the run stops there.
        while ((activity = Driver.next(activity)) != null) {
            show(activity);
            if (activity instanceof SetUpActivity && host != null) {
                Driver.fillSetUp(activity, "PLC", host, System.getProperty("plc.port", "502"));
            } else if (activity instanceof ControlActivity) {
                // Each 2-second idle lets one poll fire, and settle lets its results arrive before
                // the screen is shown again.
                for (int poll = 0; poll < 2; poll++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    Driver.settle();
                }
                show(activity);
            }
        }
    }

    private Activity show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        // Marks screens that have already called finish, so they are told apart from the live one.
        System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : "") + ":" + texts);
        // Drawing is skipped for a window with no size, since createBitmap rejects a zero width or
        // height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        // EditText and Button are TextViews, so typed input and button labels are printed too;
        // hidden or empty views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
