/*
 * Casts the slide's item to a Terminology and shows its term as the heading and its definition as
 * HTML in the web view.
 */
package com.mivavik.questionManage.fragments.dictionary;

import android.view.View;

import com.mivavik.efc.data.db.model.questions.Terminology;
import com.mivavik.questionManage.fragments.slideFragments.SlideFragment;

/** A dictionary word's slide, with its meaning. */
public class DictionarySlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        Terminology word = (Terminology) item();
        show(view, word.getTerm(), word.getDefinition());
    }
}
