/*
 * Shows a More item's title and HTML content, binding exactly as HelpSlideFragment does with the
 * same item type.
 */
package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.questionManage.model.More;

/** A slide of the More section. */
public class MoreSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        More more = (More) item();
        show(view, more.getTitle(), more.getContent());
    }
}
