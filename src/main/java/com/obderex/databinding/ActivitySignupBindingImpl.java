/*
 * Builds the binding for the sign-up layout. It maps each view ID to a slot, has mapBindings fill
 * an array of 19 views from the inflated tree, and casts each slot into the superclass fields in
 * constructor order. No variables or observed fields exist, so the instance lock guards one dirty
 * flag. invalidateAll sets that flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing for mapBindings to resolve beyond this tree.
        sIncludes = null;
        // Slots run from 1 to 18, one per ID; slot 0 is the root, read as the ScrollView assigned
        // to scrollName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.back_bannerr, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.google_login, 6);
        sViewsWithIds.put(R.id.facebook_login, 7);
        sViewsWithIds.put(R.id.fullName, 8);
        sViewsWithIds.put(R.id.country_code, 9);
        sViewsWithIds.put(R.id.phone_number, 10);
        sViewsWithIds.put(R.id.email, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.confirm_password, 13);
        sViewsWithIds.put(R.id.btn_sign_up, 14);
        sViewsWithIds.put(R.id.btn_sign_in, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
    }

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must equal the highest slot, 18, plus one, so that every mapped view including the
        // root has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments is the superclass parameter order. For example, the fifth
        // argument is slot 9, which the table gives to country_code and which is cast to
        // CountryCodePicker. If that view has another class, construction throws
        // ClassCastException. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.obderex.counrty_code.CountryCodePicker) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The root's own tag is cleared before setRootTag marks it as owned by this binding, and
        // only then is the first rebind requested.
        this.scrollName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks all bindings for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a binding pass amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
