package com.mivavik.efc.data.db.model.questions;

import java.io.Serializable;

/**
 * A quiz question: options are separated by "|" and answered by letter ("a" for the first);
 * usersAnsweres is "z" until answered, attempted "1" once answered, userTime the seconds spent.
 */
public class Quiz implements Serializable {

    /**
     * Every field is final, so a loaded Quiz keeps its old answer after saveQuizAnswer writes the
     * table. A fresh getQuizzes reads the new one.
     */
    private final String id, question, options, answer, usersAnsweres, attempted, userTime;

    /**
     * Parameter order matches the column order of the SELECT in getQuizzes.
     */
    public Quiz(String id, String question, String options, String answer, String usersAnsweres,
            String attempted, String userTime) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.answer = answer;
        this.usersAnsweres = usersAnsweres;
        this.attempted = attempted;
        this.userTime = userTime;
    }

    public String getId() { return id; }

    public String getQuestion() { return question; }

    public String getOptions() { return options; }

    public String getAnswer() { return answer; }

    public String getUsersAnsweres() { return usersAnsweres; }

    public String getAttempted() { return attempted; }

    public String getUserTime() { return userTime; }
}
