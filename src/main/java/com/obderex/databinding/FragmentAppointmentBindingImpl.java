/*
 * Creates the appointment form's binding. The static table maps nine ids to array slots,
 * mapBindings fills the array from the inflated tree, and the private constructor casts each slot
 * to the matching field type. The constructor then clears the root's layout tag, registers itself
 * on the root and calls invalidateAll. The requested rebind runs executeBindings, which only
 * zeroes the dirty flag because no variables or observed fields exist.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

/**
 * Concrete appointment binding with no variables. A rebind only clears the dirty flag.
 */
public class FragmentAppointmentBindingImpl extends FragmentAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot of each id in the array mapBindings fills; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatEditText, 1);
        sViewsWithIds.put(R.id.appCompatEditText3, 2);
        sViewsWithIds.put(R.id.appCompatEditText4, 3);
        sViewsWithIds.put(R.id.appCompatEditText5, 4);
        // The constructor casts slot 5 to Spinner and slot 7 to TextView, so these ids must name
        // views of those types even though their names suggest edit texts.
        sViewsWithIds.put(R.id.appCompatEditText6, 5);
        sViewsWithIds.put(R.id.appCompatEditText7, 6);
        sViewsWithIds.put(R.id.appCompatEditText8, 7);
        sViewsWithIds.put(R.id.button3, 8);
        sViewsWithIds.put(R.id.check, 9);
    }

    public FragmentAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read by fixed index: bindings[1] to bindings[9] in table order, then the root from
     * bindings[0] last, as mainScroll.
     */
    private FragmentAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            );
        // Without clearing this tag, the root would still carry the layout marker that mapBindings
        // used; setRootTag then lets the binding be looked up from the view.
        this.mainScroll.setTag(null);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
