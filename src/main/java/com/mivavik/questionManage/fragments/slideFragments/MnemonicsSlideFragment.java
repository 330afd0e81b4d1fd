/*
 * Shows a Link item's title as the heading and its content as HTML; any other item fails the cast.
 */
package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.efc.data.db.model.questions.Link;

/** A mnemonic's slide. */
public class MnemonicsSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        Link link = (Link) item();
        show(view, link.getTitle(), link.getContent());
    }
}
