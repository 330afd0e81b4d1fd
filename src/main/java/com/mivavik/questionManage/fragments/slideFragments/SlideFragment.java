package com.mivavik.questionManage.fragments.slideFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivavik.efc.R;
import com.mivavik.questionManage.utils.Bindings;

import java.io.Serializable;

/**
 * A slide of a pager, showing the item handed in through its arguments; its previous and next
 * buttons move the pager, and the first and the last slide hide the one that leads nowhere.
 */
public abstract class SlideFragment extends Fragment {

    private boolean first, last;

    /**
     * Stores the item under "item", where item() reads it back, and returns the same fragment so
     * it can be passed on directly.
     */
    public static <F extends SlideFragment> F of(F fragment, Serializable item) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Must be called before the view is created; onCreateView reads the flag and then clears it.
     */
    public void setAsFirstSlide() {
        first = true;
    }

    public void setAsLastSlide() {
        last = true;
    }

    protected Serializable item() {
        return getArguments().getSerializable("item");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide, container, false);
        // The container must be the ViewPager itself, or this cast throws; the buttons move it one
        // page either way.
        ViewPager pager = (ViewPager) container;
        View previous = view.findViewById(R.id.previous), next = view.findViewById(R.id.next);
        previous.setVisibility(first ? View.GONE : View.VISIBLE);
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        // The pager adapter sets the flags again each time it hands this slide out, and a slide
        // that was last is no longer last once the next page is appended.
        first = last = false;
        previous.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        bind(view);
        return view;
    }

    /** Shows the item in the slide's view. */
    protected abstract void bind(View view);

    protected void show(View view, String title, String html) {
        ((TextView) view.findViewById(R.id.title)).setText(Html.fromHtml(title));
        // The content view must be a WebView.
        Bindings.setWebViewData(view.findViewById(R.id.content), html);
    }
}
