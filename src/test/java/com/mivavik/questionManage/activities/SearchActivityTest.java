/*
 * Exercises the question and terminology searches opened from the home's bottom bar. search opens
 * the chosen search, submits the text through the field's search action, and stores the results
 * list in a field. click and lock then read that field by child position, so search must run first
 * in each test. Tests check result counts, the lock icon on each row, and which screen a clicked
 * row starts.
 */
package com.mivavik.questionManage.activities;

import static com.mivavik.efc.Tests.home;
import static com.mivavik.efc.Tests.open;
import static com.mivavik.efc.Tests.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mivavik.efc.R;
import com.mivavik.efc.Tests;
import com.mivavik.efc.ui.purchases.PurchaseActivity;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screens that the home's bottom bar opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private RecyclerView results;

    /** Opens the search from the home's button, searches for the text and returns the results. */
    private RecyclerView search(int button, String text) throws InterruptedException {
        home().findViewById(button).performClick();
        SearchActivity search = open(SearchActivity.class, started());
        EditText field = search.findViewById(R.id.searchText);
        field.setText(text);
        // The search is submitted as the keyboard's search action on the field, not by a click.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tests.settle(1);
        return results = search.findViewById(R.id.results);
    }

    /** Clicks the result at that position and returns the screen it opens. */
    private String click(int position) throws InterruptedException {
        results.getChildAt(position).performClick();
        return started().getComponent().getClassName();
    }

    private int lock(int position) {
        // View.GONE marks an open result and View.VISIBLE a locked one, as the first test expects.
        return results.getChildAt(position).findViewById(R.id.ivLock).getVisibility();
    }

    @Test public void questionsFoundOpenTheirSlideOrWhenLockedThePurchase() throws InterruptedException {
        assertEquals(3, search(R.id.searchQuestions, "heart").getAdapter().getItemCount());
        assertEquals(View.GONE, lock(0));
        assertEquals(View.VISIBLE, lock(2));
        assertEquals(PurchaseActivity.class.getName(), click(2));
        // The open middle result starts SlidesActivity at its own position, so the pager shows
        // 1/3: the clicked position against the 3 results.
        results.getChildAt(1).performClick();
        ViewPager pager = open(SlidesActivity.class, started()).findViewById(R.id.pager);
        assertEquals("1/3", pager.getCurrentItem() + "/" + pager.getAdapter().getCount());
    }

    @Test public void anEmptySearchListsNothingAndARowTappedBeforeNewResultsAreLaidOutOpensNothing() throws InterruptedException {
        // A single space counts as an empty search and yields 0 rows.
        assertEquals(0, search(R.id.searchQuestions, " ").getAdapter().getItemCount());
        EditText field = results.getRootView().findViewById(R.id.searchText);
        field.setText("heart");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tests.settle(1);
        // A second submit follows the settled results with no settle before the click. The tapped
        // row then belongs to results not yet laid out, and the test expects no activity to start.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results.getChildAt(0).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test public void termsFoundOpenTheClickedTerm() throws InterruptedException {
        assertEquals(2, search(R.id.searchTerminology, "cardia").getAdapter().getItemCount());
        // The second of the 2 terms found opens SlidesActivity.
        assertEquals(SlidesActivity.class.getName(), click(1));
    }
}
