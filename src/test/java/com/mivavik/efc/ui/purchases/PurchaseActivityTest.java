/*
 * Drives the purchase screen from a real home screen: buy taps the Pharmacology row, opens the
 * screen that tap starts as a PurchaseActivity and clicks its buy button. Each test then checks
 * that screen and the unlock state for one billing answer. The paid answer is a static flag in
 * StoreBilling that every test shares, so a test sets the flag before buy, and the flag is set
 * back after each test.
 */
package com.mivavik.efc.ui.purchases;

import static com.mivavik.efc.Tests.open;
import static com.mivavik.efc.Tests.row;
import static com.mivavik.efc.Tests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.efc.Tests;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;

import billing.StoreBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The purchase screen that a locked home row opens. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up home; the paid
     * test pauses and resumes this same controller.
     */
    private final ActivityController<BottomTabsActivity> home = Robolectric.buildActivity(BottomTabsActivity.class).setup();

    private PurchaseActivity buy() throws InterruptedException {
        PurchaseActivity purchase = open(PurchaseActivity.class, tap(home.get(), "Pharmacology"));
        purchase.findViewById(R.id.buy).performClick();
        return purchase;
    }

    /**
     * StoreBilling.purchase returns a static flag that outlives a test, so resetting it here keeps
     * unpaid as the answer for the next test, in whatever order JUnit runs them.
     */
    @After public void storeAnswersUnpaidAgain() {
        StoreBilling.answerPaid(false);
    }

    @Test public void anUnpaidPurchaseLeavesTheAppLocked() throws InterruptedException {
        PurchaseActivity purchase = buy();
        assertEquals(purchase.getString(R.string.purchase_unpaid), ((TextView) purchase.findViewById(R.id.status)).getText());
        assertFalse(purchase.isFinishing());
        // The unlock state is read through a new DataManager rather than the screen, and it must
        // still be false after an unpaid answer.
        assertFalse(new DataManager(purchase).isAppPurchasedOrFreeFor24Hour());
    }

    @Test public void aPaidPurchaseUnlocksTheApp() throws InterruptedException {
        StoreBilling.answerPaid(true);
        assertTrue(buy().isFinishing());
        // The row is read only after the home is paused, resumed and settled, where it is expected
        // to show its count, 2 in total, instead of its locked text.
        home.pause().resume();
        Tests.settle(1);
        assertEquals("2 in total", ((TextView) row(home.get(), "Pharmacology").findViewById(R.id.descrption)).getText());
    }
}
