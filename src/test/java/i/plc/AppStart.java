package i.plc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import plc.activities.ControlActivity;
import plc.activities.SetUpActivity;
import plc.activities.SplashActivity;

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

    private int shot;

    @Test
    public void start() throws Exception {
        Activity activity = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String host = System.getProperty("plc.host");
        while ((activity = next(activity)) != null) {
            show(activity);
            if (activity instanceof SetUpActivity && host != null) {
                ((EditText) activity.findViewById(R.id.name_input)).setText("PLC");
                ((EditText) activity.findViewById(R.id.host_input)).setText(host);
                ((EditText) activity.findViewById(R.id.port_input)).setText(System.getProperty("plc.port", "502"));
                show(activity);
                shadowOf(activity).clickMenuItem(R.id.confirm);
            } else if (activity instanceof ControlActivity) {
                for (int poll = 0; poll < 2; poll++) {
                    settle();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                }
                settle();
                show(activity);
            }
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background database and PLC work finish and its results reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private Activity show(Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : "") + ":" + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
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
