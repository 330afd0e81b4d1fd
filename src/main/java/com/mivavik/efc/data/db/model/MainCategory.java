/*
 * Holds one row of the categories table as nine strings, built by DataProvider.getCategories from
 * the columns in their table order and read back through plain getters. Because it is
 * Serializable, lists of rows can travel in Intent extras, as SlidesActivity's help and more
 * intents carry them.
 */
package com.mivavik.efc.data.db.model;

import java.io.Serializable;

/**
 * A row of the categories table: a section when its parent is "0", else one of a section's
 * categories (or a category's sub-category).
 */
public class MainCategory implements Serializable {

    /**
     * Every value, counts included, is kept as the text the cursor returned, so callers compare
     * them as strings, such as a parent of "0" marking a section.
     */
    private final String categoryId, parentCategoryId, categoryName, description, imageFile,
            totalQuestions, freeQuestions, subCategoryExists, tableName;

    /**
     * The parameter order matches the column order that DataProvider.getCategories reads, 0
     * through 8; since every parameter is a String, swapping two would compile and quietly
     * mislabel fields.
     */
    public MainCategory(String categoryId, String parentCategoryId, String categoryName,
            String description, String imageFile, String totalQuestions, String freeQuestions,
            String subCategoryExists, String tableName) {
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
        this.categoryName = categoryName;
        this.description = description;
        this.imageFile = imageFile;
        this.totalQuestions = totalQuestions;
        this.freeQuestions = freeQuestions;
        this.subCategoryExists = subCategoryExists;
        this.tableName = tableName;
    }

    public String getCategoryId() { return categoryId; }

    public String getParentCategoryId() { return parentCategoryId; }

    public String getCategoryName() { return categoryName; }

    public String getDescription() { return description; }

    public String getImageFile() { return imageFile; }

    public String getTotalQuestions() { return totalQuestions; }

    public String getFreeQuestions() { return freeQuestions; }

    public String getSubCategoryExists() { return subCategoryExists; }

    public String getTableName() { return tableName; }
}
