/*
 * Handles the start-over dialog for a quiz left part way: start over goes through
 * Adapter.startOverQuiz, and continue resumes SlidesActivity at lastLeftPosition.
 */
package com.mivavik.efc.ui.main;

import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;
import com.mivavik.questionManage.dialogFragments.ShouldStartOverQuizDialog;
import com.mivavik.questionManage.utils.ResourceManager;

class ContinueQuizListener implements ShouldStartOverQuizDialog.OnItemClickedListener{
    final
QuizStartTask task;
   final int lastLeftPosition;

    ContinueQuizListener( QuizStartTask task, int lastLeftPosition) {
        this.task = task;
        this.lastLeftPosition = lastLeftPosition;
    }

    @Override
    public void onStartOverClicked() {
       task.adapter.startOverQuiz(task.category , task.categoryTitle,  task.context);
    }

    @Override
    public void onContinueClicked() {
        // Puts the task's loaded list back into the shared field before SlidesActivity reads it.
        ResourceManager.quizzes =  task.quizzes;
        task.context.startActivity(SlidesActivity.getStartIntentContinueQuiz(task.context, lastLeftPosition, task.category.getCategoryName(), "Quiz",  false));

    }
}
