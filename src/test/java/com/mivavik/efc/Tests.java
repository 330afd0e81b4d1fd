package com.mivavik.efc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for the app's background work (RxJava, AsyncTask, Glide) as a user would. */
public final class Tests {

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given number of short rounds. */
    public static void settle(int rounds) throws InterruptedException {
        int[] left = {rounds};
        waitFor(() -> left[0]-- <= 0);
    }
}
