/*
 * Holds final references to the edit-profile form's views. They are assigned once in the
 * constructor, after ViewDataBinding stores the root and binding component. The concrete binding
 * finds the views in the inflated tree and passes them in.
 */
package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Edit-profile binding. The root ScrollView scrollView anchors the Snackbars.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.TextView changePassword;
    /**
     * An app-defined CountryCodePicker view, so the cast in the concrete binding needs the layout
     * to use that class.
     */
    @NonNull
    public final com.obderex.counrty_code.CountryCodePicker countryCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText email;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText fullName;
    /**
     * phoneNo, fullName and email are AppCompatEditText inputs, read through getText().
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneNo;
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.TextView changePassword
        , com.obderex.counrty_code.CountryCodePicker countryCode
        , androidx.appcompat.widget.AppCompatEditText email
        , androidx.appcompat.widget.AppCompatEditText fullName
        , androidx.appcompat.widget.AppCompatEditText phoneNo
        , android.widget.ScrollView scrollView
    ) {
        // Runs first, as Java requires, so the base class is ready before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.changePassword = changePassword;
        this.countryCode = countryCode;
        this.email = email;
        this.fullName = fullName;
        this.phoneNo = phoneNo;
        this.scrollView = scrollView;
    }
}
