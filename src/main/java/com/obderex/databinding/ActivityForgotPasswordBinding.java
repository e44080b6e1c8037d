package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Forgot-password screen binding. mainScroll is the root and anchors the Snackbars and the keyboard hiding.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnForgotPassword;
    @NonNull
    public final android.widget.TextView btnSignIn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText email;
    @NonNull
    public final android.widget.ScrollView mainScroll;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnForgotPassword
        , android.widget.TextView btnSignIn
        , androidx.appcompat.widget.AppCompatEditText email
        , android.widget.ScrollView mainScroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.btnSignIn = btnSignIn;
        this.email = email;
        this.mainScroll = mainScroll;
    }
}
