package com.mivavik.questionManage.utils;

import android.webkit.WebView;

public final class Bindings {

    /** Shows an HTML fragment in the web view. */
    public static void setWebViewData(WebView view, String html) {
        // The HTML is loaded with no base URL or history URL, read as UTF-8.
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
