package cn.dorvemex.android.shuati.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * One backend stand-in for the whole test run: Network reads "shuati.endpoint" once, when it is
 * first loaded, so the server is started once and never stopped.
 */
public final class Backend {

    public static synchronized void start() {
        if (System.getProperty("shuati.endpoint") == null) {
            System.setProperty("shuati.endpoint", BackendServer.start().url());
        }
    }

    /**
     * Volley's threads are real and deliver on the main looper: idles it until done or 10 s.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
