package com.mivavik.efc.data.db.model.questions;

import java.io.Serializable;

/** A term and its definition; dictionary words are held the same way. */
public class Terminology implements Serializable {

    /**
     * getDictionaryWords maps contents rows onto this type, so there the term is the row's title
     * and the definition its content.
     */
    private final String categoryName, term, definition;

    public Terminology(String categoryName, String term, String definition) {
        this.categoryName = categoryName;
        this.term = term;
        this.definition = definition;
    }

    public String getCategoryName() { return categoryName; }

    public String getTerm() { return term; }

    public String getDefinition() { return definition; }
}
