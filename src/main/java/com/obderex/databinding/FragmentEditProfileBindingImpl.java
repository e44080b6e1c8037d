/*
 * Creates the edit-profile binding. Six ids are mapped to slots one to six, and mapBindings fills
 * a seven-slot array from the inflated tree with the root ScrollView in slot 0. The private
 * constructor casts each slot into the base class fields, then clears the root's tag, attaches the
 * binding to the root and calls invalidateAll. The resulting rebind's executeBindings only clears
 * the dirty flag.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

/**
 * Concrete edit-profile binding with no variables. A rebind only clears the dirty flag.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot of each id in the array mapBindings fills; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.change_password, 2);
        // The constructor casts slot 3 to the app's CountryCodePicker class, so a different view
        // type under this id fails with ClassCastException.
        sViewsWithIds.put(R.id.country_code, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.fullName, 5);
        sViewsWithIds.put(R.id.phone_no, 6);
    }

    /**
     * mapBindings searches the whole tree under root once; an id it does not find leaves its slot
     * null, and that null is passed on into the field.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus 6 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.obderex.counrty_code.CountryCodePicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables or observed fields exist, so there is nothing to write into views; clearing the
     * flag makes hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
