package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Home grid binding. The nine tiles are typed as plain Views because the fragment only sets
 * click listeners on them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final android.view.View spacer2;
    @NonNull
    public final android.view.View spacer2Default;
    @NonNull
    public final android.view.View spacer3;
    @NonNull
    public final android.view.View spacer4;
    @NonNull
    public final android.view.View spacer4Default;
    @NonNull
    public final android.view.View spacer5;
    @NonNull
    public final android.view.View spacer6;
    @NonNull
    public final android.view.View spacer6Default;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View spacer
        , android.view.View spacer2
        , android.view.View spacer2Default
        , android.view.View spacer3
        , android.view.View spacer4
        , android.view.View spacer4Default
        , android.view.View spacer5
        , android.view.View spacer6
        , android.view.View spacer6Default
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.spacer2 = spacer2;
        this.spacer2Default = spacer2Default;
        this.spacer3 = spacer3;
        this.spacer4 = spacer4;
        this.spacer4Default = spacer4Default;
        this.spacer5 = spacer5;
        this.spacer6 = spacer6;
        this.spacer6Default = spacer6Default;
    }
}
