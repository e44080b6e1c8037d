package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Offers screen binding. constraintLayout is, despite its name, the RecyclerView of offers.
 */
public abstract class FragmentOfferBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView constraintLayout;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView constraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
    }
}
