/*
 * Base class for the account flow tests, run under Robolectric. The backend is started once per
 * test class. Each helper drives the app on the main looper: start builds an activity from an
 * intent and sets it up, type and click act on views by id, await idles until a condition holds,
 * awaitStarted finds the next started activity of a given class, and assertSession checks the
 * stored sign-in fields. Tests chain these steps: act, wait for the next intent, then start it.
 */
package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.dralatro.common.widget.LabeledEditText;
import com.dralatro.common.widget.ManageableEditText;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The app against the backend stand-in: screens started as the app starts them, Volley replies
 * delivered by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    /**
     * Runs once before any test in the class, so every request the tests send has a server to
     * reach.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    protected static BackendServer server() {
        return Backend.server();
    }

    /** Runs the main looper until the condition holds (replies come from Volley's threads). */
    protected static void await(BooleanSupplier condition) {
        try {
            Backend.idleUntil(condition);
        } catch (InterruptedException e) {
            // The interruption is turned into an assertion failure, so the helpers declare no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of the given class, passing over others. */
    protected static Intent awaitStarted(final Class<?> cls) {
        // A one-element array lets the lambda pass the match out, because captured locals must be
        // effectively final.
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Each pass empties the queue. Intents for other classes are consumed here, so a later
            // awaitStarted will not find them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // Two field widget types are handled; for any other view type the cast below throws.
        if (view instanceof ManageableEditText) {
            ((ManageableEditText) view).renderInput(text, true);
        } else {
            ((LabeledEditText) view).renderInput(text, true);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Idling runs the work already posted. Replies from Volley's threads can arrive later, so
        // callers still wait for them with await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertSession(String nickname) {
        UserInfoPref_ pref = new UserInfoPref_(RuntimeEnvironment.getApplication());
        // Both the token and the user id must be non-empty. A null nickname skips the nickname
        // check.
        assertEquals(false, pref.token().get().isEmpty());
        assertEquals(false, pref.uId().get().isEmpty());
        if (nickname != null) {
            assertEquals(nickname, pref.nickName().get());
        }
    }
}
