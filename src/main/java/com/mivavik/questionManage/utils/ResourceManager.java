/*
 * Mutable static lists that any code in the process can read or replace; every screen shares them
 * for the life of the process, and the caller that writes last wins.
 */
package com.mivavik.questionManage.utils;

import com.mivavik.efc.data.db.model.SubCategoryView;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.efc.data.db.model.questions.Terminology;

import java.util.ArrayList;
import java.util.List;

/** Lists that one screen leaves here for the next one it opens. */
public final class ResourceManager {

    public static List<Question> lastSelectedQuestions = new ArrayList<>();
    public static List<Terminology> terminologies = new ArrayList<>();
    public static ArrayList<Quiz> quizzes = new ArrayList<>();
    public static List<SubCategoryView> lastSelectedSubCategoryViews = new ArrayList<>();
}
