/*
 * Holds final references to the sign-in screen's seventeen views. The concrete subclass finds them
 * in the inflated tree and passes them to the constructor. That constructor hands the root and the
 * binding component to ViewDataBinding before storing each view.
 */
package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Sign-in screen binding. The root ScrollView is scrollMain, which also anchors the Snackbars.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBanner;
    /**
     * A TextView despite the btn prefix, as are btnPrivacyPolicy and btnSignUp; btnSignIn, button
     * and button2 are the Button widgets.
     */
    @NonNull
    public final android.widget.TextView btnForgotPassword;
    @NonNull
    public final android.widget.TextView btnPrivacyPolicy;
    @NonNull
    public final android.widget.Button btnSignIn;
    @NonNull
    public final android.widget.TextView btnSignUp;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.Button button2;
    /**
     * email and password are AppCompatEditText inputs, so their current input comes from
     * getText().
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText email;
    /**
     * Guidelines only position other views inside a ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText password;
    @NonNull
    public final android.widget.ScrollView scrollMain;
    @NonNull
    public final android.widget.TextView textView2;
    /**
     * Typed as a plain View, so only generic View calls apply to it.
     */
    @NonNull
    public final android.view.View view;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBanner
        , android.widget.TextView btnForgotPassword
        , android.widget.TextView btnPrivacyPolicy
        , android.widget.Button btnSignIn
        , android.widget.TextView btnSignUp
        , android.widget.Button button
        , android.widget.Button button2
        , androidx.appcompat.widget.AppCompatEditText email
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ImageView logo
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , androidx.appcompat.widget.AppCompatEditText password
        , android.widget.ScrollView scrollMain
        , android.widget.TextView textView2
        , android.view.View view
    ) {
        // Java requires the super call first, so ViewDataBinding stores the root and component
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBanner = backBanner;
        this.btnForgotPassword = btnForgotPassword;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.button = button;
        this.button2 = button2;
        this.email = email;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.logo = logo;
        this.mainLayout = mainLayout;
        this.password = password;
        this.scrollMain = scrollMain;
        this.textView2 = textView2;
        this.view = view;
    }
}
