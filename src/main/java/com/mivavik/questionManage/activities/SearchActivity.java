/*
 * Runs a search when the keyboard's action key is pressed in the text field. It queries
 * DataProvider for questions or for terms, depending on the callType extra, and hands the results
 * to SearchAdapter. The adapter calls back into onQuestionClicked or onTerminologyClicked, which
 * store the whole result list in a ResourceManager static field and start SlidesActivity at the
 * clicked position. The last searched text is kept and passed on as the slides' title and search
 * text.
 */
package com.mivavik.questionManage.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mivavik.efc.R;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.data.db.model.questions.Terminology;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;
import com.mivavik.questionManage.adapters.searchAdapters.SearchAdapter;
import com.mivavik.questionManage.adapters.searchAdapters.SearchAdapter_Factory;
import com.mivavik.questionManage.utils.ResourceManager;

import dagger.internal.MembersInjectors;

import java.util.ArrayList;

/**
 * Searches the questions, or the terms, of every category for the typed text, and opens a
 * clicked result among the results as slides.
 */
public class SearchActivity extends FragmentActivity implements SearchAdapter.OnItemClicked {

    /**
     * Read once in onCreate. Any value other than "Questions", ignoring case, searches
     * terminologies.
     */
    private String callType;
    private String searchText = "";
    private SearchAdapter adapter;

    /** callType is "Questions" or "Terminology". */
    public static Intent getStartIntent(Context context, String callType) {
        return new Intent(context, SearchActivity.class).putExtra("callType", callType);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        callType = getIntent().getStringExtra("callType");
        setTitle(callType);
        DataManager dataManager = new DataManager(this);
        // The generated factory pulls each provider when get() builds the adapter, so callType and
        // dataManager must already be set by this point.
        adapter = SearchAdapter_Factory.create(MembersInjectors.noOp(), () -> this, () -> callType,
                () -> dataManager, () -> this).get();
        RecyclerView results = findViewById(R.id.results);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(adapter);
        ((EditText) findViewById(R.id.searchText)).setOnEditorActionListener((view, actionId, event) -> {
            // Trimming makes input of only spaces count as empty, which clears the results.
            search(view.getText().toString().trim());
            // Returning true consumes the editor action, so the keyboard's default handling for it
            // does not run.
            return true;
        });
    }

    private void search(String text) {
        searchText = text;
        if (callType.equalsIgnoreCase("Questions")) {
            // Empty text gives an empty list instead of a query, because the pattern "%%" would
            // match every row.
            adapter.setQuestions(text.isEmpty() ? new ArrayList<>() : DataProvider.searchQuestions(this, text));
        } else {
            adapter.setTerminologies(text.isEmpty() ? new ArrayList<>() : DataProvider.searchTerminologies(this, text));
        }
    }

    @Override public void onQuestionClicked(ArrayList<Question> questions, int position) {
        // SlidesActivity reads this static list for request type "Questions", so it must be set
        // before startActivity.
        ResourceManager.lastSelectedQuestions = questions;
        // The total passed is the result count, so SlidesActivity already holds total slides and
        // loads no further pages. The search text also serves as the slides' title.
        startActivity(SlidesActivity.getStartQuestionsWithPaginationIntent(this, searchText, "Questions",
                "unAnswered", "", questions.size(), position, searchText));
    }

    @Override public void onTerminologyClicked(ArrayList<Terminology> terminologies, int position) {
        ResourceManager.terminologies = terminologies;
        // As with questions, the total equals the list size, so the slides never page past these
        // results.
        startActivity(SlidesActivity.getStartIntentTerminology(this, searchText, position, "Terminology",
                "", terminologies.size(), "UNANSWERED", searchText));
    }
}
