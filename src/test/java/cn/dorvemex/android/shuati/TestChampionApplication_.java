package cn.dorvemex.android.shuati;

import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;

import com.google.common.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as Robolectric creates it for each test (it takes "Test" + the manifest's application class), set in the
 * place of ChampionApplication_ as that class provides for tests (setForTesting). What a new process would not have is
 * dropped first: the Volley queue of the test before would hold back requests like one whose reply was lost at that
 * test's end, the data manager would keep that test's user and the event bus that test's screens; the backend
 * stand-in starts again from its sample data.
 */
public class TestChampionApplication_ extends ChampionApplication {
    @Override
    public void onCreate() {
        // Reflection reaches private static fields; if one is renamed, every test fails with
        // IllegalStateException.
        try {
            Field requestManager = RequestManager.class.getDeclaredField("instance");
            requestManager.setAccessible(true);
            RequestManager old = (RequestManager) requestManager.get(null);
            if (old != null) {
                // The old queue is stopped before the instance is dropped, so its threads deliver
                // no replies into this test.
                old.mRequestQueue.stop();
            }
            requestManager.set(null, null);
            Field dataManager = DataManager2.class.getDeclaredField("instance");
            dataManager.setAccessible(true);
            dataManager.set(null, null);
            Field bus = EventBusNotifier.class.getDeclaredField("eventBus");
            bus.setAccessible(true);
            // Clears Guava EventBus's subscriber map through its private fields, "subscribers" in
            // EventBus and again in its registry.
            Field registry = EventBus.class.getDeclaredField("subscribers");
            registry.setAccessible(true);
            Object subscribers = registry.get(bus.get(null));
            Field byEvent = subscribers.getClass().getDeclaredField("subscribers");
            byEvent.setAccessible(true);
            ((Map<?, ?>) byEvent.get(subscribers)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Guarded for runs where Backend was never started; reset returns the server to its sample
        // data.
        if (Backend.server() != null) {
            Backend.server().reset();
        }
        // Done before super.onCreate(), so this instance and the preferences are in place while it
        // runs.
        ChampionApplication_.setForTesting(this);
        mUserInfoPref = new UserInfoPref_(this);
        super.onCreate();
    }
}
