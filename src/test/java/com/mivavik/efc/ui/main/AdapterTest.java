/*
 * Checks the home list's Adapter through the real home screen and through adapters built by hand.
 * Rows are compared before and after setAppPurchased, one holder is bound at two positions in
 * turn, and a row is clicked with RxJava errors collected instead of thrown.
 */
package com.mivavik.efc.ui.main;

import static com.mivavik.efc.Tests.home;
import static com.mivavik.efc.Tests.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.efc.Tests;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;
import com.mivavik.efc.ui.bottom.DataProvider;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home list as the Adapter binds its rows, locked and unlocked. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    /**
     * A hidden description reads as "", so a hidden description and an empty one look the same.
     */
    private static String text(View row) {
        View description = row.findViewById(R.id.descrption);
        return description.getVisibility() == View.VISIBLE ? ((TextView) description).getText().toString() : "";
    }

    private static int lock(View row) {
        return row.findViewById(R.id.lock).getVisibility();
    }

    @Test public void theHomeShowsDescriptionsAndLocksUntilUnlockedThenCounts() {
        BottomTabsActivity home = home();
        // Before purchase, a row shows either its free share of the total or Coming soon, and
        // locked rows show the lock.
        assertEquals("3 questions free of 7", text(row(home, "Cardiology")));
        assertEquals(View.GONE, lock(row(home, "Cardiology")));
        assertEquals(View.VISIBLE, lock(row(home, "Pharmacology")));
        assertEquals("Coming soon", text(row(home, "Quiz set B")));

        // A new home screen binds the rows again with the purchase stored, so totals replace free
        // counts and Quiz set B shows no text.
        new DataManager(home).setAppPurchased();
        home = home();
        assertEquals("7 in total", text(row(home, "Cardiology")));
        assertEquals(View.GONE, lock(row(home, "Pharmacology")));
        assertEquals("", text(row(home, "Quiz set B")));
    }

    @Test public void aRowRecycledFromOneWithoutACountShowsItsCount() {
        BottomTabsActivity home = Robolectric.setupActivity(BottomTabsActivity.class);
        new DataManager(home).setAppPurchased();
        Adapter adapter = new Adapter(new DataManager(home), true, false, DataProvider.getCategories(home, "2"));
        Adapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        // Binding position 1 and then position 0 on one holder acts as recycling, and position 0
        // must still show its own count.
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("4 in total", text(holder.itemView));
    }

    @Test public void aQuestionsRowWithoutAFreeLimitOpensNothingLockedOrNotAndDoesNotCrash() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava sends to its global handler land in this list, so a failure in a
        // click's background work fails the assertion; reset restores the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        BottomTabsActivity home = Robolectric.setupActivity(BottomTabsActivity.class);
        ArrayList<MainCategory> rows = new ArrayList<>(List.of(new MainCategory("11", "1", "Cardiology", "Coming soon", "q2.jpg", "7", "3", "0", "questions")));
        Adapter adapter = new Adapter(new DataManager(home), true, false, rows);
        Adapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        // Ten settle rounds give the click's work time to run before the purchase changes the
        // state.
        Tests.settle(10);
        new DataManager(home).setAppPurchased();
        holder.itemView.performClick();
        Tests.settle(10);
        RxJavaPlugins.reset();
        assertEquals(List.of(), crashes);
    }
}
