/*
 * Turns a Quiz into a heading with empty content and one button per pipe-separated option. Each
 * button is tagged with a letter counting up from "a", so the third option is "c". A click and a
 * stored answer are both matched through these letters against the quiz's answer. Marking disables
 * every button, so each quiz takes one answer.
 */
package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivavik.efc.R;
import com.mivavik.efc.data.db.model.questions.Quiz;
import com.mivavik.efc.ui.bottom.DataProvider;

/**
 * A quiz question with its options: choosing one saves it with the seconds spent, and marks the
 * chosen and the right option.
 */
public class QuizSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        Quiz quiz = (Quiz) item();
        show(view, quiz.getQuestion(), "");
        LinearLayout options = view.findViewById(R.id.options);
        long shownAt = System.currentTimeMillis();
        String[] texts = quiz.getOptions().split("\\|");
        for (int i = 0; i < texts.length; i++) {
            String letter = String.valueOf((char) ('a' + i));
            Button option = new Button(getContext());
            option.setText(texts[i]);
            option.setTag(letter);
            option.setOnClickListener(v -> {
                // Whole seconds since bind, never below 1: a click after 400 ms saves 1, and a
                // click after 2500 ms saves 2.
                long seconds = Math.max(1, (System.currentTimeMillis() - shownAt) / 1000);
                DataProvider.saveQuizAnswer(getContext(), quiz.getId(), letter, seconds);
                mark(options, letter, quiz.getAnswer());
            });
            options.addView(option);
        }
        // "z" means no saved answer, so any other value is a letter chosen earlier, and that
        // answer is marked at once.
        if (!quiz.getUsersAnsweres().equals("z")) {
            mark(options, quiz.getUsersAnsweres(), quiz.getAnswer());
        }
    }

    /** Marks the right option and a wrong chosen one, and takes no other answer. */
    private static void mark(LinearLayout options, String chosen, String answer) {
        for (int i = 0; i < options.getChildCount(); i++) {
            Button option = (Button) options.getChildAt(i);
            option.setEnabled(false);
            if (option.getTag().equals(answer)) {
                option.setText("✓ " + option.getText());
            } else if (option.getTag().equals(chosen)) {
                option.setText("✗ " + option.getText());
            }
        }
    }
}
