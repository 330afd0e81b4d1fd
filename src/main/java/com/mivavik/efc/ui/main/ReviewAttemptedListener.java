/*
 * Handles the review dialog for a finished quiz: review opens DetailsActivity's quiz review, and
 * start over goes through Adapter.startOverQuiz.
 */
package com.mivavik.efc.ui.main;

import com.mivavik.questionManage.activities.DetailsActivity;
import com.mivavik.questionManage.dialogFragments.ShouldReviewQuizDialog;

class ReviewAttemptedListener implements ShouldReviewQuizDialog.OnItemClickedListener{

    final
QuizStartTask task;

    ReviewAttemptedListener(QuizStartTask task) {
        this.task = task;
    }


        @Override
        public void onReviewClicked() {
            // task.position is the tapped row's adapter position, not a quiz index.
            task.context.startActivity(DetailsActivity.getStartIntentQuizReview(task.context, task.category.getCategoryName(), "QuizReview", task.categoryTitle, task.position));
        }
        // restart over quiz
        @Override
        public void onStartOverClicked() {
           task.adapter.startOverQuiz(task.category, task.categoryTitle, task.context);
        }
    }
