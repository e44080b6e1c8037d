package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Services screen binding. recyclerView lists the services; notFound replaces it when the list is empty.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardviewFirst;
    @NonNull
    public final android.widget.TextView notFound;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ScrollView scrollView2;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardviewFirst
        , android.widget.TextView notFound
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ScrollView scrollView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewFirst = cardviewFirst;
        this.notFound = notFound;
        this.recyclerView = recyclerView;
        this.scrollView2 = scrollView2;
    }
}
