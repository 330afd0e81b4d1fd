package com.mivavik.questionManage.customViews.clickableWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/** A WebView inside a list row: a tap on it clicks the row, as a tap on the row's text would. */
public class ClickableWebView extends WebView {

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every event is consumed without reaching the WebView, so the page never scrolls or follows a
     * link; only the finger's lift clicks the parent row.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((View) getParent()).performClick();
        }
        return true;
    }
}
