package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * News screen binding. videoLayout lists the news (its LayoutManager comes from the layout);
 * notFound replaces it when there is none.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView notFound;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoLayout;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView notFound
        , androidx.recyclerview.widget.RecyclerView videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notFound = notFound;
        this.videoLayout = videoLayout;
    }
}
