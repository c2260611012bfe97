package cn.dorvemex.android.shuati.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;

import com.android.volley.VolleyError;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * One backend stand-in for the tests: Network reads "shuati.endpoint" once, when it
 * is first loaded, so the server is started once and never stopped.
 */
public final class Backend {

    /**
     * Null until start() runs; one server serves every test class in the JVM.
     */
    private static BackendServer server;

    /** The running stand-in (started by start()): tests read the SMS codes it "sent". */
    public static BackendServer server() {
        return server;
    }

    public static synchronized void start() {
        // Checked under the class lock, so test classes that each call start() share one server.
        if (server == null) {
            server = BackendServer.start();
            // Set before any test builds a Network, since the property is read only once.
            System.setProperty("shuati.endpoint", server.url());
        }
    }

    /**
     * Signs in the stand-in's sample account and keeps uid and token as the login screen does.
     */
    public static void login(Context context) throws InterruptedException {
        final UserInfoPref_ pref = new UserInfoPref_(context);
        new Network("login").login(new BasicResponseListener<DreamLoginResp>(context) {
            @Override
            protected void onSuccess(DreamLoginResp response) {
                pref.uId().put(response.getF_uid());
                pref.token().put(response.getToken());
            }

            @Override
            protected void onError(VolleyError error) {
            }
        }, "13800000000", "123456");
        // The token stays empty until onSuccess runs. onError does nothing, so a failed login ends
        // in the 10 s timeout.
        idleUntil(() -> !pref.token().get().isEmpty());
    }

    /**
     * Volley's threads are real and deliver on the main looper: idles it until done or 10 s.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Fails the test instead of looping forever when no reply comes.
            assertTrue("no reply in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Gives Volley's own threads time to post the reply before the next idle.
            Thread.sleep(10);
        }
    }
}
