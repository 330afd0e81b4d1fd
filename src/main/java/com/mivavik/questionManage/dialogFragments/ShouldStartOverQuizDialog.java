/*
 * Builds a two-button alert that passes the user's choice to a listener given at creation: the
 * positive button calls onContinueClicked and the negative one calls onStartOverClicked, so start
 * over is the negative button in both quiz dialogs.
 */
package com.mivavik.questionManage.dialogFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivavik.efc.R;

/** Asks whether to continue a quiz where it was left or to start it over. */
public class ShouldStartOverQuizDialog extends DialogFragment {

    public static final String TAG = "ShouldStartOverQuizDialog";
    private OnItemClickedListener listener;

    public interface OnItemClickedListener {

        void onStartOverClicked();

        void onContinueClicked();
    }

    /**
     * The listener is set only here, so a dialog built with the bare constructor would have no
     * listener to call on a click.
     */
    public static ShouldStartOverQuizDialog newInstance(OnItemClickedListener listener) {
        ShouldStartOverQuizDialog dialog = new ShouldStartOverQuizDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.quiz_left)
                .setPositiveButton(R.string.continue_quiz, (dialog, which) -> listener.onContinueClicked())
                .setNegativeButton(R.string.start_over, (dialog, which) -> listener.onStartOverClicked())
                .create();
    }
}
