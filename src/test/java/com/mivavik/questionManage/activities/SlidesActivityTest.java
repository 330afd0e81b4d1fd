/*
 * Checks the slide pager that a home row opens in SlidesActivity. slide reaches a page's view
 * through the adapter's fragment at that position. shown turns the current page into its title,
 * position and page count, for example How many chambers has the heart? 0/5. Tests walk the
 * question pages and paging, a locked question, and the starting page for the other row kinds.
 */
package com.mivavik.questionManage.activities;

import static com.mivavik.efc.Tests.home;
import static com.mivavik.efc.Tests.open;
import static com.mivavik.efc.Tests.started;
import static com.mivavik.efc.Tests.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.efc.Tests;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;
import com.mivavik.efc.ui.purchases.PurchaseActivity;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slides that a tap on a home row opens. */
@RunWith(RobolectricTestRunner.class)
public class SlidesActivityTest {

    private final BottomTabsActivity home = home();

    private ViewPager slidesOf(String row) throws InterruptedException {
        return open(SlidesActivity.class, tap(home, row)).findViewById(R.id.pager);
    }

    private static View slide(ViewPager pager, int position) {
        // The cast requires every pager tested here to use a FragmentStatePagerAdapter; any other
        // adapter throws ClassCastException.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The current slide's title and how many slides there are. */
    private static String shown(ViewPager pager) {
        TextView title = slide(pager, pager.getCurrentItem()).findViewById(R.id.title);
        // The position is 0-based, so the first of five slides reads 0/5.
        return title.getText() + " " + pager.getCurrentItem() + "/" + pager.getAdapter().getCount();
    }

    @Test public void questionsOpenAtTheFirstAndLoadTheNextPageAtTheLastLoaded() throws InterruptedException {
        ViewPager pager = slidesOf("Cardiology");
        assertEquals("How many chambers has the heart? 0/5", shown(pager));
        assertEquals(View.GONE, slide(pager, 0).findViewById(R.id.previous).getVisibility());
        slide(pager, 0).findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Moving to position 4, the last of the first 5 loaded, raises the count to 7 at once;
        // this is asserted before any settle.
        pager.setCurrentItem(4);
        assertEquals(7, pager.getAdapter().getCount());
        Tests.settle(1);
        assertEquals(View.VISIBLE, slide(pager, 4).findViewById(R.id.next).getVisibility());
        // At position 6, the last of the 7, the next button is hidden and the count stays 7, so no
        // further page is loaded.
        pager.setCurrentItem(6);
        Tests.settle(1);
        assertEquals(View.GONE, slide(pager, 6).findViewById(R.id.next).getVisibility());
        assertEquals(7, pager.getAdapter().getCount());
    }

    @Test public void aLockedQuestionOffersThePurchaseInsteadOfItsAnswer() throws InterruptedException {
        ViewPager pager = slidesOf("Cardiology");
        // The first question is open, so its unlock button is hidden; the question at position 3
        // is locked, and its unlock button starts the purchase.
        assertEquals(View.GONE, slide(pager, 0).findViewById(R.id.unlock).getVisibility());
        pager.setCurrentItem(3);
        Tests.settle(1);
        slide(pager, 3).findViewById(R.id.unlock).performClick();
        assertEquals(PurchaseActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test public void mnemonicsTermsAndBulletsOpenTheirSlides() throws InterruptedException {
        assertEquals("Heart valves 0/2", shown(slidesOf("Heart sounds")));
        assertEquals("Tachycardia 0/5", shown(slidesOf("Medical terms")));
        assertEquals("Pulse 0/2", shown(slidesOf("Vital signs")));
    }

    @Test public void helpAndMoreOpenAtTheTappedRowsSlide() throws InterruptedException {
        // Help and more rows open at the tapped row's own slide, so Contact and Other apps start
        // at 1 while About starts at 0.
        assertEquals("Contact 1/2", shown(slidesOf("Contact")));
        assertEquals("Other apps 1/2", shown(slidesOf("Other apps")));
        assertEquals("About 0/3", shown(slidesOf("About")));
    }
}
