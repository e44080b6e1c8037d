/*
 * Holds final references to the appointment form's views and its root ScrollView. They are
 * assigned once in the constructor, after ViewDataBinding has stored the root and binding
 * component. The concrete binding supplies the views from the inflated tree.
 */
package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Appointment form binding. The field names follow the layout ids, not the view types:
 * appCompatEditText6 is the country Spinner and appCompatEditText8 a TextView.
 */
public abstract class FragmentAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText5;
    /**
     * Being a Spinner, its value is a selected item, not typed text.
     */
    @NonNull
    public final android.widget.Spinner appCompatEditText6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText7;
    /**
     * A plain TextView, so it shows text but is not an editable field like the AppCompatEditText
     * fields around it.
     */
    @NonNull
    public final android.widget.TextView appCompatEditText8;
    @NonNull
    public final android.widget.Button button3;
    /**
     * A CheckBox, whose state is the boolean from isChecked().
     */
    @NonNull
    public final android.widget.CheckBox check;
    /**
     * The root view; the concrete binding passes bindings[0] here.
     */
    @NonNull
    public final android.widget.ScrollView mainScroll;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText appCompatEditText
        , androidx.appcompat.widget.AppCompatEditText appCompatEditText3
        , androidx.appcompat.widget.AppCompatEditText appCompatEditText4
        , androidx.appcompat.widget.AppCompatEditText appCompatEditText5
        , android.widget.Spinner appCompatEditText6
        , androidx.appcompat.widget.AppCompatEditText appCompatEditText7
        , android.widget.TextView appCompatEditText8
        , android.widget.Button button3
        , android.widget.CheckBox check
        , android.widget.ScrollView mainScroll
    ) {
        // Must come first under Java rules, so the base class is set up before any field is
        // written.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatEditText = appCompatEditText;
        this.appCompatEditText3 = appCompatEditText3;
        this.appCompatEditText4 = appCompatEditText4;
        this.appCompatEditText5 = appCompatEditText5;
        this.appCompatEditText6 = appCompatEditText6;
        this.appCompatEditText7 = appCompatEditText7;
        this.appCompatEditText8 = appCompatEditText8;
        this.button3 = button3;
        this.check = check;
        this.mainScroll = mainScroll;
    }
}
