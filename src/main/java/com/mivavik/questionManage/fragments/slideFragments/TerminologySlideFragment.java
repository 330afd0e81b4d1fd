package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.efc.data.db.model.questions.Terminology;

/** A term's slide, with its definition. */
public class TerminologySlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        // The item must be a Terminology; any other type throws here.
        Terminology terminology = (Terminology) item();
        show(view, terminology.getTerm(), terminology.getDefinition());
    }
}
