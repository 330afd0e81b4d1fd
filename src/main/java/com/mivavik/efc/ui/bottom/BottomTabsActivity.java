/*
 * Builds the home screen once in onCreate: it queries the sections (parent "0") and, for each one,
 * that section's categories, then adds a title and a horizontal RecyclerView per section to the
 * sections layout. Every list's adapter shares one DataManager, and every list is kept in lists so
 * that onResume can rebind all of them. The two bottom buttons start SearchActivity with
 * "Questions" or "Terminology" as its call type.
 */
package com.mivavik.efc.ui.bottom;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.ui.main.Adapter;
import com.mivavik.questionManage.activities.SearchActivity;

import java.util.ArrayList;

/**
 * The home screen: every section's title over its categories in a horizontal list, and a bottom
 * bar that opens the search for questions or for terminology.
 */
public class BottomTabsActivity extends FragmentActivity {

    /**
     * Filled in onCreate in section order, and onResume walks it, so a list added to the screen
     * without going into this field would not be refreshed.
     */
    private final ArrayList<RecyclerView> lists = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_tabs);
        DataManager dataManager = new DataManager(this);
        LinearLayout sections = findViewById(R.id.sections);
        // This makes one query for the sections and one per section for its categories, so 4
        // sections cost 5 queries, each opening and closing its own database helper.
        for (MainCategory section : DataProvider.getCategories(this, "0")) {
            TextView title = new TextView(this);
            title.setTextAppearance(android.R.style.TextAppearance_Material_Title);
            title.setText(section.getCategoryName());
            RecyclerView categories = new RecyclerView(this);
            categories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            categories.setAdapter(new Adapter(dataManager, true, false,
                    DataProvider.getCategories(this, section.getCategoryId())));
            sections.addView(title);
            sections.addView(categories);
            lists.add(categories);
        }
        findViewById(R.id.searchQuestions).setOnClickListener(
                v -> startActivity(SearchActivity.getStartIntent(this, "Questions")));
        findViewById(R.id.searchTerminology).setOnClickListener(
                v -> startActivity(SearchActivity.getStartIntent(this, "Terminology")));
    }

    /** The rows are bound anew on each return, so a purchase made meanwhile shows. */
    @Override protected void onResume() {
        super.onResume();
        for (RecyclerView categories : lists) {
            // getAdapter is not null here because onCreate set an adapter on every list before
            // adding it to this field.
            categories.getAdapter().notifyDataSetChanged();
        }
    }
}
