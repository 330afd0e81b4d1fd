/*
 * Checks what each kind of home row opens in DetailsActivity: a list of expands, sets or
 * sub-categories, a paged dictionary, or the purchase screen for a locked row. Each test taps one
 * named row on its own home screen. It then compares the opened list's count and first row, or the
 * pager's slide count, with fixed expected values.
 */
package com.mivavik.questionManage.activities;

import static com.mivavik.efc.Tests.home;
import static com.mivavik.efc.Tests.list;
import static com.mivavik.efc.Tests.open;
import static com.mivavik.efc.Tests.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.mivavik.efc.R;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;
import com.mivavik.efc.ui.purchases.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details that a tap on a home row opens. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * JUnit makes a new instance for each test, and each test taps this home only once.
     */
    private final BottomTabsActivity home = home();

    /** The rows of the list that a tap on the home row opens, with their count. */
    private String rowsOf(String row) throws InterruptedException {
        ListView rows = list(open(DetailsActivity.class, tap(home, row)));
        // Runs of whitespace in the first item's text are collapsed to one space and trimmed, so a
        // row spread over several lines compares as one line. For example, 2 rows whose first
        // holds Test 1 and 2 quizzes on separate lines give 2: Test 1 2 quizzes.
        return rows.getCount() + ": " + rows.getItemAtPosition(0).toString().replaceAll("\\s+", " ").trim();
    }

    @Test public void multimediaListsItsExpands() throws InterruptedException {
        assertEquals("2: Heart in motion The atria contract first, then the ventricles.", rowsOf("Heart videos"));
    }

    @Test public void aLockedMultimediaRowWithSubCategoriesOpensThePurchase() throws InterruptedException {
        // Only the intent the tap returns is checked: for this locked row it names
        // PurchaseActivity, and no screen is opened.
        assertEquals(PurchaseActivity.class.getName(), tap(home, "Lung sounds").getComponent().getClassName());
    }

    @Test public void aDictionaryShowsItsWordsAsSlides() throws InterruptedException {
        ViewPager pager = open(DetailsActivity.class, tap(home, "A words")).findViewById(R.id.pager);
        // A dictionary row opens as slides in a pager rather than a list, so its size is the
        // adapter's count, 3.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test public void aDictionaryWithSubCategoriesListsTheirWords() throws InterruptedException {
        assertEquals("2: Head Cranium: The bones around the brain. Mandible: The lower jaw.", rowsOf("Body parts"));
    }

    @Test public void aQuizWithSubCategoriesListsItsSets() throws InterruptedException {
        assertEquals("2: Test 1 2 quizzes", rowsOf("Practice tests"));
    }

    @Test public void otherSubCategoriesAreListedWithTheirCounts() throws InterruptedException {
        assertEquals("2: Hand hygiene 2 in total", rowsOf("Infection control"));
    }
}
