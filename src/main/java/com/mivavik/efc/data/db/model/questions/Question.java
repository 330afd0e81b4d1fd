package com.mivavik.efc.data.db.model.questions;

import java.io.Serializable;

/** A question with its answer; isLocked "1" keeps the answer for those who unlocked the app. */
public class Question implements Serializable {

    /**
     * Serializable, as each question becomes the item of a slide fragment. All four columns stay
     * text, isLocked included.
     */
    private final String categoryName, question, answer, isLocked;

    public Question(String categoryName, String question, String answer, String isLocked) {
        this.categoryName = categoryName;
        this.question = question;
        this.answer = answer;
        this.isLocked = isLocked;
    }

    public String getCategoryName() { return categoryName; }

    public String getQuestion() { return question; }

    public String getAnswer() { return answer; }

    public String getIsLocked() { return isLocked; }
}
