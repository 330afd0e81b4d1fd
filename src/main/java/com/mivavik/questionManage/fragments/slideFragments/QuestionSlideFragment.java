package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.efc.R;
import com.mivavik.efc.data.DataManager;
import com.mivavik.efc.data.db.model.questions.Question;
import com.mivavik.efc.ui.purchases.PurchaseActivity;

/**
 * A question's slide with its answer; a locked question, while the app is not unlocked, offers
 * the purchase instead of its answer.
 */
public class QuestionSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        Question question = (Question) item();
        // Only "1" marks a question as locked, and it stays locked unless the app is purchased or
        // within its free 24 hours.
        boolean locked = question.getIsLocked().equals("1")
                && !new DataManager(getContext()).isAppPurchasedOrFreeFor24Hour();
        // A locked question shows an empty answer rather than the real one.
        show(view, question.getQuestion(), locked ? "" : question.getAnswer());
        if (locked) {
            View unlock = view.findViewById(R.id.unlock);
            unlock.setVisibility(View.VISIBLE);
            unlock.setOnClickListener(v -> startActivity(PurchaseActivity.Companion.getStartingIntent(getContext())));
        }
    }
}
