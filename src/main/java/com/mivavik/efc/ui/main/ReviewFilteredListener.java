/*
 * Handles the review dialog for a quiz left unfinished: review narrows the task's quizzes to the
 * attempted ones before opening the quiz review, and start over goes through
 * Adapter.startOverQuiz.
 */
package com.mivavik.efc.ui.main;

import android.widget.Toast;

import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.questionManage.activities.DetailsActivity;
import com.mivavik.questionManage.dialogFragments.ShouldReviewQuizDialog;
import com.mivavik.questionManage.utils.ResourceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

class ReviewFilteredListener implements ShouldReviewQuizDialog.OnItemClickedListener{
    final
    QuizStartTask task;
    /**
     * Index of the first unanswered quiz as found by QuizStartTask.
     */
    final int lastLeftPosition;
    ReviewFilteredListener(QuizStartTask task, int lastLeftPosition) {
        this.task = task;
        this.lastLeftPosition = lastLeftPosition;
    }

    @Override
    public void onReviewClicked() {
        // A value of 0 means the first quiz is unanswered or no quiz was marked "z"; either way no
        // review opens.
        if(lastLeftPosition == 0){
            Toast.makeText(task.context, "No review available!", Toast.LENGTH_SHORT).show();
            return;
        }
        // collect only the attempted quizzes for review
        ArrayList <Quiz> quizzes = new ArrayList<>();
        // Keeps quizzes whose attempted value is "1" in any case, in list order; for example,
        // attempted values 1, 1, 0 leave the first two. The filtered list replaces
        // ResourceManager.quizzes only when the stream finishes, just before the review starts.
        Observable
                .fromIterable(task.quizzes)
                .filter(quiz -> {
                    return quiz.getAttempted().equalsIgnoreCase("1");
                })
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(quizzes::add)
                .doFinally(()-> {
                    ResourceManager.quizzes= quizzes;
                    task.context.startActivity(DetailsActivity.getStartIntentQuizReview(task.context, task.category.getCategoryName(), "QuizReview", task.categoryTitle, task.position));
                })
                .subscribe();
    }

    @Override
    public void onStartOverClicked() {
        task.adapter.startOverQuiz(task.category , task.categoryTitle, task.context);
    }
}
