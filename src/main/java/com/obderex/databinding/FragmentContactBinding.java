package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Contact screen binding. constraintLayout is, despite its name, the RecyclerView of clinic
 * addresses; editText, editText6 and editText7 are the name, email and message fields.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView constraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText7;
    @NonNull
    public final android.widget.ScrollView scrollView2;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button5
        , androidx.recyclerview.widget.RecyclerView constraintLayout
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatEditText editText6
        , androidx.appcompat.widget.AppCompatEditText editText7
        , android.widget.ScrollView scrollView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button5 = button5;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.scrollView2 = scrollView2;
    }
}
