/*
 * Holds typed references to the views of the activity_signup layout and offers static ways to
 * obtain them. The protected constructor sets each public final field once, from views that the
 * implementing subclass pulls out of the inflated tree, so callers reach widgets without looking
 * them up by ID. The inflate overloads create a new view tree, while the bind overloads wrap a
 * tree that already exists. Both routes end in the data binding library, which builds the
 * implementing class for this layout. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.obderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

@SuppressWarnings("unchecked")
public abstract class ActivitySignupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBannerr;
    @NonNull
    public final android.widget.TextView btnSignIn;
    @NonNull
    public final android.widget.Button btnSignUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText confirmPassword;
    /**
     * Typed as the app's own picker class, so the view with this role in the layout must be of
     * that class or the subclass cast fails.
     */
    @NonNull
    public final com.obderex.counrty_code.CountryCodePicker countryCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText email;
    @NonNull
    public final android.widget.Button facebookLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText fullName;
    @NonNull
    public final android.widget.Button googleLogin;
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
    public final androidx.appcompat.widget.AppCompatEditText phoneNumber;
    /**
     * The tree's root view; the subclass takes it from slot 0 of its binding array.
     */
    @NonNull
    public final android.widget.ScrollView scrollName;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.view.View view;

    /**
     * _localFieldCount is how many observable fields the library should track for this binding.
     * The view parameters must arrive in exactly this order, which the subclass constructor
     * follows when it passes views from its array.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBannerr
        , android.widget.TextView btnSignIn
        , android.widget.Button btnSignUp
        , androidx.appcompat.widget.AppCompatEditText confirmPassword
        , com.obderex.counrty_code.CountryCodePicker countryCode
        , androidx.appcompat.widget.AppCompatEditText email
        , android.widget.Button facebookLogin
        , androidx.appcompat.widget.AppCompatEditText fullName
        , android.widget.Button googleLogin
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ImageView logo
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , androidx.appcompat.widget.AppCompatEditText password
        , androidx.appcompat.widget.AppCompatEditText phoneNumber
        , android.widget.ScrollView scrollName
        , android.widget.TextView textView2
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBannerr = backBannerr;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.confirmPassword = confirmPassword;
        this.countryCode = countryCode;
        this.email = email;
        this.facebookLogin = facebookLogin;
        this.fullName = fullName;
        this.googleLogin = googleLogin;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.logo = logo;
        this.mainLayout = mainLayout;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.scrollName = scrollName;
        this.textView2 = textView2;
        this.view = view;
    }

    /**
     * Uses the default component. When attachToRoot is true the new tree is added to root;
     * otherwise root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is an ActivitySignupBinding only because the layout inflated here is activity_signup.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, the same as the three-argument overload with a
     * null root.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the new root gets no layout parameters from a container until
        // something adds it to one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_signup, such as an activity's content view,
     * using the default component.
     */
    @NonNull
    public static ActivitySignupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySignupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind looks up the binding class by the layout ID passed here, so the view must come from
        // activity_signup for this cast to hold.
        return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
    }
}
