/*
 * Shows a More item's title as the heading and its content as HTML; any other item fails the cast.
 */
package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.questionManage.model.More;

/** A help slide. */
public class HelpSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        More slide = (More) item();
        show(view, slide.getTitle(), slide.getContent());
    }
}
