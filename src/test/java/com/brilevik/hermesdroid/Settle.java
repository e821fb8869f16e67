package com.brilevik.hermesdroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' one wait: runs the main looper, its clock moving with the time waited, until a condition holds, for up to 20 s. */
public final class Settle {
    private Settle() {
    }

    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The main looper's clock moves on with the time waited, so that a delay on it (a
            // retry's backoff) ends as it would on a device; idle() alone leaves it waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
