/*
 * Loads a category's quizzes and title off the UI thread and works out from the first and last
 * quiz whether the quiz was started and finished. It also finds where the user stopped, then on
 * the UI thread either starts the quiz fresh or opens a dialog. The dialog listeners keep a
 * reference to the task and read its quizzes, categoryTitle, category, context and position after
 * it has run. Adapter sets its CLICKED flag before execute, and onPostExecute clears it.
 */
package com.mivavik.efc.ui.main;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mivavik.efc.R;
import com.mivavik.efc.data.db.model.MainCategory;
import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.efc.ui.bottom.BottomTabsActivity;
import com.mivavik.efc.ui.bottom.DataProvider;
import com.mivavik.questionManage.activities.slideActivity.SlidesActivity;
import com.mivavik.questionManage.dialogFragments.ShouldReviewQuizDialog;
import com.mivavik.questionManage.dialogFragments.ShouldStartOverQuizDialog;
import com.mivavik.questionManage.utils.ResourceManager;

import java.util.ArrayList;

class QuizStartTask extends AsyncTask <Void, Void, Void>{
    /**
     * Set from the first quiz: attempted "1", or attempted "0" with a user time other than "0".
     */
    private boolean QUIZ_ATTEMPTED = false;
    /**
     * The same test applied to the last quiz.
     */
    private boolean ALL_ATTEMPTED = false;
    final Adapter adapter;
    final Context context;
    final MainCategory category;
    final int position;
    ArrayList<Quiz> quizzes;
    String categoryTitle;
    /**
     * Index of the first quiz whose stored answer is "z"; stays 0 when none is, which
     * ReviewFilteredListener treats as nothing to review.
     */
    private int lastLeftPosition = 0;

    QuizStartTask(Adapter adapter, Context context, MainCategory category, int position) {
        this.adapter = adapter;
        this.context= context;
        this.category= category;
        this.position = position;
    }





    @Override
    protected Void doInBackground(Void... voids) {
        // Also stores the list in ResourceManager.quizzes, the static field the quiz screens read.
        quizzes = DataProvider.getQuizzes(context, category.getCategoryId());
        categoryTitle = DataProvider.getCategoryTitle(context, category.getCategoryId());
        ResourceManager.quizzes = quizzes;
        // Size minus one equals -1 only for an empty list, so the flags are read only when a first
        // and last quiz exist; with no quizzes both stay false and the empty-list toast is shown.
        if(ResourceManager.quizzes.size() - 1 != -1){
            if( quizzes.get(quizzes.size() - 1).getAttempted().equals("1")){
                ALL_ATTEMPTED= true;
            } else {
                if( quizzes.get(quizzes.size() - 1).getAttempted().equals("0") && !quizzes.get(quizzes.size() - 1).getUserTime().equals("0") ) {
                    ALL_ATTEMPTED= true;
                }
            }
            if( quizzes.get(0).getAttempted().equals("1")){
                QUIZ_ATTEMPTED = true;

            }else {
                if( quizzes.get(0).getAttempted().equals("0") && !quizzes.get(0).getUserTime().equals("0")) {
                    QUIZ_ATTEMPTED= true;
                }
            }

        }


        // For example, answers a, b, z, z give lastLeftPosition 2.
        for (int i = 0; i<quizzes.size(); i++){
            if(quizzes.get(i).getUsersAnsweres().equals("z")){
                //  if not Z LOOP WILL CONTINUE
                lastLeftPosition = i;
                break;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Started and finished offers review or start over. Started but not finished offers review
        // or start over when the quiz at lastLeftPosition has user time "-1", otherwise continue
        // or start over. The dialogs need context to be a BottomTabsActivity, or the cast throws
        // ClassCastException.
        if(QUIZ_ATTEMPTED){
            if(ALL_ATTEMPTED){
                // offer review or start over
                ShouldReviewQuizDialog
                        .newInstance(new ReviewAttemptedListener(this))
                        .show(((BottomTabsActivity) context).getSupportFragmentManager(), ShouldReviewQuizDialog.TAG);
            }else{
                // user time of -1 at the first unanswered quiz: offer review or start over
                if(quizzes.get(lastLeftPosition).getUserTime().equalsIgnoreCase("-1")){

                    ShouldReviewQuizDialog
                            .newInstance(new ReviewFilteredListener(this, lastLeftPosition))
                            .show(((BottomTabsActivity) context).getSupportFragmentManager(), ShouldReviewQuizDialog.TAG);

                }
                else{
                    // continue
                    ShouldStartOverQuizDialog
                            .newInstance(new ContinueQuizListener(this, lastLeftPosition))
                            .show(((BottomTabsActivity) context).getSupportFragmentManager(), ShouldStartOverQuizDialog.TAG);
                }
            }

        }  else{
            // start , from fresh
            if(quizzes.size() > 0){
                if(quizzes.get(0).getAttempted().equals("1") && quizzes.get(0).getUserTime().equalsIgnoreCase("-1")){
                    Toast.makeText(context, R.string.warn_out_of_time, Toast.LENGTH_SHORT).show();
                }else {
                    context.startActivity(SlidesActivity.getStartIntentQuiz(context, category.getCategoryName(), categoryTitle, "Quiz"));
                }
            }else {
                Toast.makeText(context, "No quizzes found! "+category.getCategoryId(), Toast.LENGTH_SHORT).show();
            }

        }
        // Cleared on every path so the adapter accepts the next quiz tap.
        adapter.CLICKED = false;
    }
}
