package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Blog screen binding: the WebView that shows the blog pages.
 */
public abstract class FragmentBlogBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentBlogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
}
