/*
 * A Robolectric run that follows the real launch path and records where it ends. It starts the
 * replacement server and points the app at it through a system property. It fixes the device id,
 * then builds each activity that the current one starts until a screen starts nothing. Finally it
 * reports that screen's visible texts and a PNG of its decor view. The property and the secure
 * setting must be in place before the first activity is built.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsator.driview.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.DriviewServer;

/**
 * Starts the app as its host does: Robolectric builds MainActivity with the app's real Application
 * and manifest, each activity that is started next is built in turn, and the screen reached is
 * reported with its class, the texts it shows and a picture of its window in target/start.png.
 * The app talks to the replacement server, started here. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Created with port 0, and its url() goes into the property on the next line before any
        // activity exists to read it.
        DriviewServer server = new DriviewServer(0);
        System.setProperty("driview.api.url", server.url());
        // A fixed ANDROID_ID gives the app the same device id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop ends at the first screen that starts nothing within the five seconds
        // nextStarted idles.
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            // The intent only names its component, so the class is loaded by name and checked to
            // be an Activity. It is then built with that same intent, so its extras reach the new
            // screen.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        List<String> texts = new ArrayList<>();
        View window = activity.getWindow().getDecorView();
        collectTexts(window, texts);
        // With the mdpi qualifier one dp is one pixel, so the bitmap takes the window's laid-out
        // pixel size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // A relative path, resolved against the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getName());
        System.out.println("Texts shown: " + texts);
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the main looper run the screen's timers, then returns what it started, if anything. */
    private static Intent nextStarted(Activity activity) {
        // The clock stands still otherwise; this advances it five seconds, running every delayed
        // post that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden or gone subtrees are skipped entirely, so their texts are never reported even
        // when set.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents are collected as
        // well; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
