/*
 * Creates the home screen's binding. mapBindings fills a ten-slot array with the id-less root
 * LinearLayout and nine views found by id. The nine are passed to the base class as plain Views,
 * and the root is kept here. The constructor clears the root's layout tag, registers the binding
 * on the root and calls invalidateAll. executeBindings, reached through the requested rebind, only
 * resets the dirty flag.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

/**
 * Concrete home binding with no variables. The root LinearLayout has no id, so this class keeps it.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot of each id in the array mapBindings fills; slot 0 is the id-less root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id names in sorted order, with each _default id right after its plain
        // id; the constructor passes slots one to nine in this same order.
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.spacer2, 2);
        sViewsWithIds.put(R.id.spacer2_default, 3);
        sViewsWithIds.put(R.id.spacer3, 4);
        sViewsWithIds.put(R.id.spacer4, 5);
        sViewsWithIds.put(R.id.spacer4_default, 6);
        sViewsWithIds.put(R.id.spacer5, 7);
        sViewsWithIds.put(R.id.spacer6, 8);
        sViewsWithIds.put(R.id.spacer6_default, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting to View never fails for a found view, so any view type under these ids is
        // accepted; a missing id still yields null.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // This cast is the one that requires the root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * No variable is defined for this layout, so both arguments are ignored and true is returned
     * for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
