package cn.dorvemex.android.shuati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, lets Robolectric launch the manifest's launcher activity as
 * the launcher would, follows the screens that the start sequence opens and saves the last one as target/start.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Static initialisation runs before the test method, so the endpoint property is set before
     * the first launch.
     */
    static final BackendServer SERVER = BackendServer.start();

    static {
        System.setProperty("shuati.endpoint", SERVER.url());
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the first screen is the one a device launcher would
        // open.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        // Follows each newly started screen until one opens nothing within the wait; that last
        // screen is captured.
        for (Intent next = waitForNext(activity); next != null; next = waitForNext(activity)) {
            activity = launch(next);
        }
        System.out.println("start: reached " + activity.getClass().getName());
        View v = activity.getWindow().getDecorView();
        // Needs NATIVE graphics mode to draw; 360 x 640 dp at xhdpi's 2x gives a bitmap of up to
        // 720 x 1280 px.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        SERVER.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an intent with a component; the loop passes on only such intents.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Lets the start sequence run (its timers are real threads) until the activity opens another screen, or 5 s pass. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // 50 rounds with a 100 ms sleep give the 5 s limit; idling first runs whatever the timer
        // threads posted.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
