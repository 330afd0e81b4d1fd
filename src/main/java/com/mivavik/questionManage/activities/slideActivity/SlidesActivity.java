/*
 * Builds one SlideFragment per item and shows them in a ViewPager through SlidesPagerAdapter. The
 * items come, by the requestType extra, from ResourceManager's static lists, from a serialized
 * "slides" extra, or from a single category. After opening at selectedPosition, it checks once,
 * and again on every page change, whether the last loaded slide is showing. If so, and fewer than
 * the "total" extra are loaded, it queries the next page of questions or terminologies at an
 * offset equal to the number of slides loaded, and appends them.
 */
package com.mivavik.questionManage.activities.slideActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.mivavik.efc.R;
import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.data.db.model.questions.Bullet;
import com.mivavik.efc.data.db.model.questions.Link;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.questionManage.adapters.fragmentStatePagerAdapters.SlidesPagerAdapter;
import com.mivavik.questionManage.fragments.slideFragments.HelpSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.MnemonicsSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.MoreSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.NursingBulletSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.QuestionSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.QuizSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.SlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.TerminologySlideFragment;
import com.mivavik.questionManage.model.More;
import com.mivavik.questionManage.utils.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Shows a category's items one slide each in a pager, opened at the given position. Questions
 * and terminologies come a page at a time: reaching the last loaded slide loads the next page
 * while fewer than the given total are loaded.
 */
public class SlidesActivity extends FragmentActivity {

    /**
     * Slides are only ever appended, so positions already shown keep their items as pages are
     * added.
     */
    private final ArrayList<Fragment> slides = new ArrayList<>();
    private SlidesPagerAdapter<Fragment> adapter;

    /**
     * Every factory funnels here; when read back, selectedPosition falls back to 0 if it is
     * absent.
     */
    private static Intent intent(Context context, String categoryName, int position, String requestType) {
        return new Intent(context, SlidesActivity.class)
                .putExtra("categoryName", categoryName)
                .putExtra("selectedPosition", position)
                .putExtra("requestType", requestType);
    }

    /** filter is the caller's choice of questions ("unAnswered"); this schema keeps no answers. */
    public static Intent getStartQuestionsWithPaginationIntent(Context context, String categoryName,
            String requestType, String filter, String categoryId, int totalQuestions, int position,
            String searchText) {
        // total bounds paging. For example, starting from 5 loaded slides with total 12, pages at
        // offsets 5 and then 10 load, the second bringing 2 rows, and after that none.
        return intent(context, categoryName, position, requestType).putExtra("categoryID", categoryId)
                .putExtra("total", totalQuestions).putExtra("searchText", searchText);
    }

    public static Intent getStartIntentTerminology(Context context, String categoryName, int position,
            String requestType, String categoryId, int total, String filter, String searchText) {
        // Terminologies use the same extras; loadNextPage tells the two apart only by requestType.
        return getStartQuestionsWithPaginationIntent(context, categoryName, requestType, filter,
                categoryId, total, position, searchText);
    }

    public static Intent getStartIntentMnemonics(Context context, String categoryName, int position,
            String requestType, ArrayList<Link> links) {
        // Link extends Bullet, and both are Serializable, so the list travels as the "slides"
        // extra that onCreate reads for Mnemonics.
        return intent(context, categoryName, position, requestType).putExtra("slides", links);
    }

    public static Intent getStartIntentNursingBullets(Context context, String categoryName, int position,
            String requestType, ArrayList<Bullet> bullets) {
        return intent(context, categoryName, position, requestType).putExtra("slides", bullets);
    }

    public static Intent getStartIntentHelp(Context context, ArrayList<More> slides,
            ArrayList<MainCategory> mainCategories, int position, String requestType, String title) {
        // Help and More both read the slides extra; the request type alone decides which fragment
        // renders them.
        return intent(context, title, position, requestType).putExtra("slides", slides)
                .putExtra("mainCategories", mainCategories);
    }

    public static Intent getStartIntentMore(Context context, ArrayList<More> slides,
            ArrayList<MainCategory> mainCategories, int position, String requestType, String title) {
        return getStartIntentHelp(context, slides, mainCategories, position, requestType, title);
    }

    /** Shows ResourceManager.quizzes under the category's name (the title is its stored name). */
    public static Intent getStartIntentQuiz(Context context, String categoryName, String title,
            String requestType) {
        // Opens at position 0 and carries no items, so the caller must fill
        // ResourceManager.quizzes first.
        return intent(context, categoryName, 0, requestType);
    }

    /** Opens the quizzes at the first unanswered one; no caller reviews through the slides. */
    public static Intent getStartIntentContinueQuiz(Context context, int position, String categoryName,
            String requestType, boolean isReview) {
        // No total extra is set, so loadNextPage reads 0 and never queries for these quizzes.
        return intent(context, categoryName, position, requestType);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slides);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("categoryName"));
        // This is an unchecked cast. It is null for request types whose intents carry no slides
        // extra, and only the cases that read it need it.
        List<? extends Serializable> given = (List<? extends Serializable>) intent.getSerializableExtra("slides");
        switch (intent.getStringExtra("requestType")) {
            // Questions and terminologies start from the static lists their caller set;
            // loadNextPage may append more to them.
            case "Questions": add(ResourceManager.lastSelectedQuestions, QuestionSlideFragment::new); break;
            case "Terminology": add(ResourceManager.terminologies, TerminologySlideFragment::new); break;
            case "Quiz": add(ResourceManager.quizzes, QuizSlideFragment::new); break;
            case "Mnemonics": add(given, MnemonicsSlideFragment::new); break;
            case "Bullet": add(given, NursingBulletSlideFragment::new); break;
            case "Help": add(given, HelpSlideFragment::new); break;
            case "More": add(given, MoreSlideFragment::new); break;
            default:
                // a type with no slides of its own shows the tapped category
                MainCategory category = (MainCategory) intent.getSerializableExtra("mainCategory");
                // The single slide takes the category's name and description; a missing
                // mainCategory extra throws a NullPointerException here.
                add(Collections.singletonList(new More(category.getCategoryName(), category.getDescription())),
                        MoreSlideFragment::new);
        }
        ViewPager pager = findViewById(R.id.pager);
        adapter = new SlidesPagerAdapter<>(getSupportFragmentManager(), slides);
        pager.setAdapter(adapter);
        // The position is set before the listener is attached, so no onPageSelected fires for it;
        // the explicit loadNextPage call below covers the opening page instead.
        pager.setCurrentItem(intent.getIntExtra("selectedPosition", 0));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                loadNextPage(position);
            }
        });
        // For example, a search result opened at position 2 of 3 gets past the position test, but
        // with total 3 nothing is fetched.
        loadNextPage(pager.getCurrentItem());
    }

    private void add(List<? extends Serializable> items, Supplier<SlideFragment> fragment) {
        // Each item goes to a fresh fragment from the supplier, so no fragment is shared between
        // slides. A null list, such as a slides-type intent without its extra, throws here.
        for (Serializable item : items) {
            slides.add(SlideFragment.of(fragment.get(), item));
        }
    }

    /** Appends the next page of questions or terminologies once the last loaded slide shows. */
    private void loadNextPage(int position) {
        Intent intent = getIntent();
        // Returns while a slide before the last is showing, or once the loaded count reaches
        // total. Intents without total read 0, so every non-paging type returns here. With 3
        // loaded, position 2 and total 8 go on to a query.
        if (position < slides.size() - 1 || slides.size() >= intent.getIntExtra("total", 0)) {
            return;
        }
        // The offset is the loaded count, which holds only if the loaded slides are exactly the
        // first rows in the query's id order; with 5 loaded, the query skips 5.
        String categoryId = intent.getStringExtra("categoryID"), offset = String.valueOf(slides.size());
        // Any request type other than "Questions" that gets past the guard pages terminologies.
        if (intent.getStringExtra("requestType").equals("Questions")) {
            add(DataProvider.getAllQuestionsWithPagination(this, categoryId, offset,
                    intent.getStringExtra("searchText"), "0", "0"), QuestionSlideFragment::new);
        } else {
            // No search text is passed, so terminology pages are simply the category's rows in id
            // order.
            add(DataProvider.getAllTerminologiesWithPagination(this, categoryId, offset, "0", "0"),
                    TerminologySlideFragment::new);
        }
        // Tells the adapter that slides were appended, so the pager can page onto them.
        adapter.notifyDataSetChanged();
    }
}
