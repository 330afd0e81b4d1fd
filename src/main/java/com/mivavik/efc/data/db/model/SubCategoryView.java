package com.mivavik.efc.data.db.model;

/** A sub-category as its list shows it: its name and how many items it holds. */
public class SubCategoryView {

    /**
     * count is the row's totalQuestions column as stored, not a count of rows, and stays text for
     * the string resources that format it.
     */
    private final String categoryId, categoryName, count;

    public SubCategoryView(String categoryId, String categoryName, String count) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.count = count;
    }

    public String getCategoryId() { return categoryId; }

    public String getCategoryName() { return categoryName; }

    public String getCount() { return count; }
}
