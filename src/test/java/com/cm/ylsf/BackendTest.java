package com.cm.ylsf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cm.ylsf.backend.Backend;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app's screens: one backend stand-in per test JVM on a free port,
 * which the app's base URL setting points at, and a wait that idles the main looper until the
 * backend's answer has reached the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static Backend backend;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("ylsf.base_url", backend.baseUrl());
        }
    }

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
