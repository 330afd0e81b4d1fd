/*
 * Drives each branch that a tap on a Quiz row can take. A fresh quiz opens its slides at the first
 * question, and a partly answered quiz offers continue or start over. A quiz answered in full, or
 * one stopped by the clock, offers a review, and an empty category shows a toast. Helpers answer
 * slides through the real pager, press dialog buttons found by tag, and read which slide an intent
 * opens on.
 */
package com.mivavik.efc.ui.main;

import static com.mivavik.efc.Tests.home;
import static com.mivavik.efc.Tests.open;
import static com.mivavik.efc.Tests.row;
import static com.mivavik.efc.Tests.started;
import static com.mivavik.efc.Tests.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivavik.efc.R;
import com.mivavik.efc.Tests;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.questionManage.activities.DetailsActivity;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;
import com.mivavik.questionManage.dialogFragments.ShouldReviewQuizDialog;
import com.mivavik.questionManage.dialogFragments.ShouldStartOverQuizDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each path of QuizStartTask, from a tap on a Quiz row of the home list. */
@RunWith(RobolectricTestRunner.class)
public class QuizStartTaskTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts from a fresh home
     * screen.
     */
    private final BottomTabsActivity home = home();

    /** Opens the quiz slides that the intent starts and answers quizzes from..to-1 with "a". */
    private static ViewPager answer(Intent intent, int from, int to) throws InterruptedException {
        ViewPager pager = open(SlidesActivity.class, intent).findViewById(R.id.pager);
        for (int i = from; i < to; i++) {
            // Moving to the slide and settling once lets the pager show it before its first option
            // is clicked.
            pager.setCurrentItem(i);
            Tests.settle(1);
            ViewGroup options = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView()
                    .findViewById(R.id.options);
            // The first option carries the tag "a", so every quiz answered here saves "a".
            options.getChildAt(0).performClick();
        }
        return pager;
    }

    /** Clicks a button of the dialog that the task shows, and returns the screen it starts. */
    private Intent choose(String tag, int button) throws InterruptedException {
        // The dialog may appear only after the task's work runs, so the test waits until the
        // fragment manager holds it under its tag.
        Tests.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        return started();
    }

    private int currentSlide(Intent intent) {
        return ((ViewPager) open(SlidesActivity.class, intent).findViewById(R.id.pager)).getCurrentItem();
    }

    @Test public void aQuizNeverAnsweredStartsAtItsFirstQuestion() throws InterruptedException {
        Intent intent = tap(home, "Quiz set A");
        assertEquals(SlidesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, currentSlide(intent));
    }

    @Test public void aQuizLeftHalfwayContinuesAtItsFirstUnansweredQuestion() throws InterruptedException {
        answer(tap(home, "Quiz set A"), 0, 2);
        row(home, "Quiz set A").performClick();
        // Two of the four quizzes are answered, so continuing lands on slide 2, the first
        // unanswered one.
        assertEquals(2, currentSlide(choose(ShouldStartOverQuizDialog.TAG, AlertDialog.BUTTON_POSITIVE)));
    }

    @Test public void startingOverClearsTheAnswers() throws InterruptedException {
        answer(tap(home, "Quiz set A"), 0, 2);
        row(home, "Quiz set A").performClick();
        // Starting over opens slide 0 and writes "z" and "0" back for the first quiz.
        assertEquals(0, currentSlide(choose(ShouldStartOverQuizDialog.TAG, AlertDialog.BUTTON_NEGATIVE)));
        assertEquals("z", DataProvider.getQuizzes(home, "21").get(0).getUsersAnsweres());
        assertEquals("0", DataProvider.getQuizzes(home, "21").get(0).getAttempted());
    }

    @Test public void aQuizAnsweredWholeIsReviewedWithTheUsersAndTheRightAnswers() throws InterruptedException {
        answer(tap(home, "Quiz set A"), 0, 4);
        row(home, "Quiz set A").performClick();
        ListView review = Tests.list(open(DetailsActivity.class,
                choose(ShouldReviewQuizDialog.TAG, AlertDialog.BUTTON_POSITIVE)));
        assertEquals(4, review.getCount());
        // Every slide was answered "a", and the third question's right answer is b, so its review
        // row shows both.
        assertEquals("Which is a sign of dehydration?\nYour answer: a. Right answer: b.", review.getItemAtPosition(2).toString());
    }

    @Test public void aQuizStoppedByTheClockReviewsOnlyTheAnsweredQuestions() throws InterruptedException {
        DataProvider.saveQuizAnswer(home, "1", "a", 3);
        DataProvider.saveQuizAnswer(home, "2", "b", 4);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("efc.db").getPath(), null, 0);
        // A userTime of -1 on quiz 3 makes the quiz count as stopped by the clock, and with only
        // quizzes 1 and 2 answered, the review lists just those two.
        db.execSQL("UPDATE quizzes SET userTime = '-1' WHERE id = 3");
        db.close();
        row(home, "Quiz set A").performClick();
        ListView review = Tests.list(open(DetailsActivity.class,
                choose(ShouldReviewQuizDialog.TAG, AlertDialog.BUTTON_POSITIVE)));
        assertEquals(2, review.getCount());
    }

    @Test public void aQuizCategoryWithoutQuizzesSaysSo() throws InterruptedException {
        row(home, "Quiz set B").performClick();
        Tests.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Category 22 has no quizzes, and the toast text ends with that id.
        assertEquals("No quizzes found! 22", ShadowToast.getTextOfLatestToast());
    }
}
