/*
 * Runs DataProvider's static queries against the database the app seeds and pins the counts and
 * texts found there. Paging, search, More and Help slides, and saving and clearing a quiz answer
 * are each checked, so every assertion depends on the seeded data.
 */
package com.mivavik.efc.ui.bottom;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mivavik.efc.data.db.model.questions.Quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The queries that the screens rest on, over the seeded database. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test public void questionsAndTerminologiesComeAPageAtATime() {
        // The second argument moves the page: "0" gives five questions, "5" gives a page whose
        // second entry is the angina question, and the search text "valve" narrows the first page
        // to one.
        assertEquals(5, DataProvider.getAllQuestionsWithPagination(context, "11", "0", "", "0", "0").size());
        assertEquals("What is angina?",
                DataProvider.getAllQuestionsWithPagination(context, "11", "5", "", "0", "0").get(1).getQuestion());
        assertEquals(1, DataProvider.getAllQuestionsWithPagination(context, "11", "0", "valve", "0", "0").size());
        assertEquals(1, DataProvider.getAllTerminologiesWithPagination(context, "41", "5", "0", "0").size());
    }

    @Test public void searchesMatchEveryCategoryAndTakeTheTextAsItIs() {
        // Search covers every category, since "heparin" finds a Pharmacology question, and an
        // apostrophe is matched literally, so it finds nothing.
        assertEquals(3, DataProvider.searchQuestions(context, "heart").size());
        assertEquals("Pharmacology", DataProvider.searchQuestions(context, "heparin").get(0).getCategoryName());
        assertEquals(0, DataProvider.searchQuestions(context, "heart's").size());
        assertEquals(2, DataProvider.searchTerminologies(context, "cardia").size());
    }

    @Test public void moreSlidesOfALinkRowAreTheLinksAloneAndOfAnyOtherRowEveryRow() {
        // A "link" row gets only link slides, the first titled Website, while a "text" row gets
        // all three slides of section 8.
        assertEquals("Website", DataProvider.getMoreSlideData(context, "8", "link").get(0).getTitle());
        assertEquals(3, DataProvider.getMoreSlideData(context, "8", "text").size());
        assertEquals("Contact", DataProvider.getHelpSlidesData(context, "7").get(1).getTitle());
    }

    @Test public void aSavedAnswerStaysUntilTheQuizStartsOver() {
        // Quiz id 2 is the second quiz of category 21; reading it back gives answer "c", attempted
        // 1 and time 7, and starting over resets these to "z", 0 and 0.
        DataProvider.saveQuizAnswer(context, "2", "c", 7);
        Quiz quiz = DataProvider.getQuizzes(context, "21").get(1);
        assertEquals("c 1 7", quiz.getUsersAnsweres() + " " + quiz.getAttempted() + " " + quiz.getUserTime());
        DataProvider.updatedAllQuizProgress(context, "21");
        quiz = DataProvider.getQuizzes(context, "21").get(1);
        assertEquals("z 0 0", quiz.getUsersAnsweres() + " " + quiz.getAttempted() + " " + quiz.getUserTime());
    }
}
