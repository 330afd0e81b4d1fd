/*
 * Turns one of several sources, chosen by the requestType extra, into a single list of HTML rows.
 * Expands arrive as a serialized extra, dictionary groups and quiz sets are queried through
 * DataProvider, and quiz reviews and plain sub-category lists read ResourceManager's static
 * fields, which the caller must fill before starting. The dictionary-details case instead builds
 * one slide per word in a ViewPager and returns before the list is built.
 */
package com.mivavik.questionManage.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivavik.efc.R;
import com.mivavik.efc.data.db.model.SubCategoryView;
import com.mivavik.efc.data.db.model.questions.Bullet;
import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.efc.data.db.model.questions.Terminology;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.questionManage.adapters.fragmentStatePagerAdapters.SlidesPagerAdapter;
import com.mivavik.questionManage.fragments.dictionary.DictionarySlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.SlideFragment;
import com.mivavik.questionManage.utils.ResourceManager;

import java.util.ArrayList;

/**
 * A category's details as a plain list of rows, each a title over its text: expands, dictionary
 * groups, quiz sets, sub-categories or a quiz review. A dictionary category's words show as
 * slides instead.
 */
public class DetailsActivity extends FragmentActivity {

    /**
     * row() fills this during onCreate in source order. ArrayAdapter sets a CharSequence item on
     * the text view directly, so the bold title from Html.fromHtml keeps its styling.
     */
    private final ArrayList<CharSequence> rows = new ArrayList<>();

    /**
     * Every factory starts here, so each intent carries the title and the request type that
     * onCreate switches on.
     */
    private static Intent intent(Context context, String name, String requestType) {
        return new Intent(context, DetailsActivity.class)
                .putExtra("categoryName", name)
                .putExtra("requestType", requestType);
    }

    public static Intent getStartIntentExpand(Context context, ArrayList<Bullet> expands, String name,
            String requestType) {
        // Bullet is Serializable and so is ArrayList, which lets the whole list travel as one
        // extra that the "Multimedia" case reads back.
        return intent(context, name, requestType).putExtra("expands", expands);
    }

    public static Intent getStartIntent(Context context, String categoryId, String name, String requestType) {
        return intent(context, name, requestType).putExtra("categoryID", categoryId);
    }

    public static Intent getStartIntentForExpand(Context context, String categoryId, String name,
            String requestType) {
        return getStartIntent(context, categoryId, name, requestType);
    }

    /** Lists the quiz sets under the category; their counts come from the categories table. */
    public static Intent getStartIntentQuiz(Context context, String name, String categoryId,
            String tableName, String requestType) {
        // Only the category id travels; the "Quiz" case reads the sets and their counts as
        // sub-categories of that id.
        return getStartIntent(context, categoryId, name, requestType);
    }

    /** Lists ResourceManager.lastSelectedSubCategoryViews. */
    public static Intent getStartIntentWithSubCategoryViews(Context context, String name, String requestType) {
        // The intent carries only the title and the type, so the caller must fill the static list
        // before starting this.
        return intent(context, name, requestType);
    }

    /** Reviews ResourceManager.quizzes. */
    public static Intent getStartIntentQuizReview(Context context, String name, String requestType,
            String categoryTitle, int position) {
        return intent(context, name, requestType);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("categoryName"));
        String categoryId = intent.getStringExtra("categoryID");
        // Switching on a null String throws a NullPointerException, so a missing requestType
        // crashes here. An unrecognised type falls to the default case and lists the sub-category
        // views.
        switch (intent.getStringExtra("requestType")) {
            case "Dictionarydetails":
                ArrayList<Fragment> slides = new ArrayList<>();
                for (Terminology word : DataProvider.getDictionaryWords(this, categoryId)) {
                    slides.add(SlideFragment.of(new DictionarySlideFragment(), word));
                }
                setContentView(R.layout.activity_slides);
                ((ViewPager) findViewById(R.id.pager))
                        .setAdapter(new SlidesPagerAdapter<>(getSupportFragmentManager(), slides));
                // Returns early so that the ListView built below does not replace the pager layout
                // just set.
                return;
            case "Multimedia":
                // This is an unchecked cast of whatever getStartIntentExpand put; if the extra is
                // missing, the loop throws.
                for (Bullet expand : (ArrayList<Bullet>) intent.getSerializableExtra("expands")) {
                    row(expand.getTitle(), expand.getContent());
                }
                break;
            case "Dictionary":
                // Each group costs one more query, so a dictionary with 3 groups runs 4 queries.
                for (SubCategoryView group : DataProvider.getSubCategoryViews(this, categoryId)) {
                    StringBuilder words = new StringBuilder();
                    for (Terminology word : DataProvider.getDictionaryWords(this, group.getCategoryId())) {
                        // For words A and B this builds "<i>A</i>: defA<br><i>B</i>: defB<br>",
                        // which becomes the body of one row.
                        words.append("<i>").append(word.getTerm()).append("</i>: ").append(word.getDefinition()).append("<br>");
                    }
                    row(group.getCategoryName(), words.toString());
                }
                break;
            case "Quiz":
                for (SubCategoryView set : DataProvider.getSubCategoryViews(this, categoryId)) {
                    // The count is the categories table's totalQuestions column, read as text and
                    // formatted into quiz_count.
                    row(set.getCategoryName(), getString(R.string.quiz_count, set.getCount()));
                }
                break;
            case "QuizReview":
                for (Quiz quiz : ResourceManager.quizzes) {
                    // A quiz not yet answered shows "z" as the user's answer beside the correct
                    // letter.
                    row(quiz.getQuestion(), getString(R.string.quiz_review, quiz.getUsersAnsweres(), quiz.getAnswer()));
                }
                break;
            default:
                for (SubCategoryView view : ResourceManager.lastSelectedSubCategoryViews) {
                    row(view.getCategoryName(), getString(R.string.total_count, view.getCount()));
                }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }

    private void row(String title, String html) {
        // Title and body are joined into one HTML string, so markup in either is rendered. For
        // example, title X and body Y show bold X, a line break, then Y.
        rows.add(Html.fromHtml("<b>" + title + "</b><br>" + html));
    }
}
