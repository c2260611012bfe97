package cn.dorvemex.android.shuati.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.ForbiddenActivity_;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class BasicResponseListenerTest {

    /** The listeners of the app are made by its screens. */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Null until onError runs; JUnit builds a new instance for each test, so one test's error is
     * never seen by another.
     */
    private VolleyError error;

    private <T> BasicResponseListener<T> listener() {
        return new BasicResponseListener<T>(context) {
            @Override
            protected void onSuccess(T result) {
            }

            @Override
            protected void onError(VolleyError e) {
                error = e;
            }
        };
    }

    @BeforeClass
    public static void startBackend() {
        // Backend.start does nothing after its first call, so every test class can call it.
        Backend.start();
    }

    @Test
    public void anotherAccountIsForbiddenAndEndsInOnError() throws Exception {
        Backend.login(context);
        new UserInfoPref_(context).uId().put("another");
        new Network(this).modifyNickname(this.<BaseUserAccBean>listener(), "x");
        Backend.idleUntil(() -> error != null);

        assertEquals(403, error.networkResponse.statusCode);
        // Besides calling onError, the listener opens the forbidden screen from the context it was
        // made with.
        assertEquals(ForbiddenActivity_.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replyThatIsNotJsonEndsInOnError() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress().
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            // A 200 reply whose body is not JSON, so only parsing can fail.
            byte[] body = "<html>maintenance</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        try {
            new Network(this).execute(new NetRequest<>(CommonResponseBean.class,
                    "http://127.0.0.1:" + html.getAddress().getPort() + "/user/user_info", this.<CommonResponseBean>listener()));
            Backend.idleUntil(() -> error != null);
            // The status is still 200, which shows the error comes from the body and not from
            // HTTP.
            assertEquals(200, error.networkResponse.statusCode);
        } finally {
            // Stopped in finally so the port and thread are freed even when an assertion fails.
            html.stop(0);
        }
    }
}
