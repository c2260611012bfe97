/*
 * Gives each main-screen test a fresh data manager, screens it starts as the app would, and
 * helpers that click, type and read views. Volley replies come on the main looper, so every action
 * idles it and await() polls a condition while idling. awaitStarted() takes intents the app has
 * asked for, and start() builds screens from them and records each one so @After can destroy any
 * left running.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.fragment.KeyPointTreeFragment;

import com.dralatro.common.widget.ManageableEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * The main screen and the settings-side screens against the backend stand-in: screens started as
 * the app starts them, Volley replies delivered by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller start() builds, kept so destroyActivities can end the screens a test leaves
     * running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        // Called once per class; Backend.start does nothing after its first call.
        Backend.start();
    }

    @Before
    public void freshDataManager() throws Exception {
        // The singleton would keep the previous test's application and selections.
        Field instance = DataManager2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next use create a new manager for this test's
        // application.
        instance.set(null, null);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            // Screens that already finished themselves, such as one recreated for the theme, are
            // skipped so they are not destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected static void await(BooleanSupplier condition) {
        // Gives up after 10 s; until then it idles the main looper and sleeps 10 ms so Volley's
        // own threads can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity of the given class, passing over others. */
    protected Intent awaitStarted(final Class<?> cls) {
        // A one-element array because the lambda can only set values through an effectively final
        // reference.
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Intents for other classes are taken off the queue and dropped, so a later
            // awaitStarted cannot see them.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume, as a real start would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the activity that the app asked for last with the given class. */
    protected <T extends Activity> T startNext(Class<T> cls) {
        // Fails after 10 s if the app never asks for that class.
        return start(cls, awaitStarted(cls));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id fails here with a clear message rather than a NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Idling runs what the click posted, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows the given text, such as a button the code adds to the bar. */
    protected static void clickText(Activity activity, String text) {
        // Searches the whole window, so views added to the bar outside the layout are found too.
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, returning the first view in child order whose full text equals the given text,
     * or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a list, as a tap on it does. */
    protected static void clickRow(ListView list, int position) {
        // Passes the adapter's id for the row, so listeners that read the id get the real one.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the preference with the given key in the activity's preference list. */
    protected static void clickPreference(Activity settings, String key) {
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                clickRow(list, i);
                return;
            }
        }
        // Reaching here means no preference had that key.
        throw new AssertionError("no preference " + key);
    }

    protected static void pressBack(Activity activity) {
        // Sends a full press, down then up, since the back action runs on the key's release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the sign-in screen and opens the main screen it leads to, its tree loaded. */
    protected MainActivity_ signIn(String mobile) {
        ExtendLoginActivity_ login = start(ExtendLoginActivity_.class, new Intent(app, ExtendLoginActivity_.class));
        ((ManageableEditText) login.findViewById(R.id.aactivity_extendlogin_account)).renderInput(mobile, true);
        ((ManageableEditText) login.findViewById(R.id.aactivity_extendlogin_password)).renderInput("123456", true);
        click(login, R.id.aactivity_extendlogin_login);
        // Sign-in must request the main screen; that intent is what starts it.
        final MainActivity_ main = startNext(MainActivity_.class);
        // Returns only once the tree shows chapters, so callers never read an empty screen.
        await(() -> !treeTitles(main).isEmpty());
        return main;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chapter names the main screen's tree shows. */
    protected static List<String> treeTitles(MainActivity_ main) {
        KeyPointTreeFragment tree = (KeyPointTreeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Before the fragment exists the list is null, which rowTexts turns into an empty list.
        return rowTexts(tree == null ? null : tree.treeViewList, R.id.key_point_count_view);
    }

    /** The texts of one view of each row of a list, as its adapter renders them. */
    protected static List<String> rowTexts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list == null ? null : list.getAdapter();
        // A list that is missing, has no adapter or is hidden gives an empty list, so polling
        // waits until it is shown.
        if (adapter == null || list.getVisibility() != View.VISIBLE) {
            return texts;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds each row fresh from the adapter, so rows off screen are read as well.
            View row = adapter.getView(i, null, list);
            View text = row.findViewById(textId);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    protected static View row(android.widget.AbsListView list, int position) {
        // Also built fresh, so clicks on it reach the row's listeners but not the row on screen.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }
}
