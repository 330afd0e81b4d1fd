/*
 * Builds a two-button alert that passes the user's choice to a listener given at creation: the
 * positive button calls onReviewClicked and the negative one calls onStartOverClicked. The dialog
 * only forwards the click, and the listener decides what a review or a fresh start does.
 */
package com.mivavik.questionManage.dialogFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivavik.efc.R;

/** Asks whether to review an answered quiz or to start it over. */
public class ShouldReviewQuizDialog extends DialogFragment {

    public static final String TAG = "ShouldReviewQuizDialog";
    private OnItemClickedListener listener;

    public interface OnItemClickedListener {

        void onReviewClicked();

        void onStartOverClicked();
    }

    /**
     * The listener is set only here, so a dialog made with the bare constructor has no listener to
     * call.
     */
    public static ShouldReviewQuizDialog newInstance(OnItemClickedListener listener) {
        ShouldReviewQuizDialog dialog = new ShouldReviewQuizDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.quiz_answered)
                .setPositiveButton(R.string.review, (dialog, which) -> listener.onReviewClicked())
                .setNegativeButton(R.string.start_over, (dialog, which) -> listener.onStartOverClicked())
                .create();
    }
}
