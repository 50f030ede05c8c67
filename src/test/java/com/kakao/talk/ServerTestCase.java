package com.kakao.talk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kakao.talk.billing.BillingService;
import com.kakao.talk.server.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that talk to the server stand-in: it starts the server on a free port for each
 * test and points the app's API base URL at it.
 */
public abstract class ServerTestCase {
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        BillingService.answerPaid(false);
        server = new ApiServer();
        System.setProperty("api.base.url", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where server replies arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
