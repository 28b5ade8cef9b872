package com.zalvator.gtaskillc.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the Robolectric main looper until a condition holds (results of calls to the stand-in
 * server arrive there), failing after a bounded time.
 */
public final class Wait {

    public static final long TIMEOUT_MS = 20_000;

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Wait() {
    }
}
