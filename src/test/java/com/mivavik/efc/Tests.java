package com.mivavik.efc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivavik.efc.ui.bottom.BottomTabsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Drives the app as a user would, waiting for its background work (RxJava, AsyncTask, Glide). */
public final class Tests {

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds, and the condition is checked before each
        // round.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs whatever the final round queued, even when time ran out; waitFor never
        // fails by itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given number of short rounds. */
    public static void settle(int rounds) throws InterruptedException {
        int[] left = {rounds};
        // The condition turns true after the given number of checks: settle(5) runs five 50 ms
        // rounds, then the last idle.
        waitFor(() -> left[0]-- <= 0);
    }

    public static BottomTabsActivity home() {
        return Robolectric.setupActivity(BottomTabsActivity.class);
    }

    /** The home row that shows the category of that name. */
    public static View row(Activity home, String name) {
        ViewGroup sections = home.findViewById(R.id.sections);
        // Odd children are the row lists; even ones are the section headings.
        for (int i = 1; i < sections.getChildCount(); i += 2) {
            RecyclerView list = (RecyclerView) sections.getChildAt(i);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                if (((TextView) row.findViewById(R.id.nameTextView)).getText().toString().equals(name)) {
                    return row;
                }
            }
        }
        // Only rows laid out on screen are children of a RecyclerView, so a row scrolled out of
        // view is not found.
        throw new AssertionError("no row " + name);
    }

    /** The next screen that the app starts, waiting for it. */
    public static Intent started() throws InterruptedException {
        Intent[] intent = new Intent[1];
        // The intent is kept from inside the condition, because getNextStartedActivity removes it
        // from the queue.
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Taps the home row of that name and returns the screen it starts. */
    public static Intent tap(Activity home, String name) throws InterruptedException {
        row(home, name).performClick();
        return started();
    }

    /** The plain list that a screen shows. */
    public static ListView list(Activity screen) {
        // The screen's list must be the first child of its content view, or this cast throws.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
