/*
 * Builds the about screen's binding from an inflated tree. A static id-to-slot table tells
 * mapBindings where to put each of nineteen views, and the private constructor casts every slot to
 * its field type. Construction ends by clearing the root's layout tag, attaching the binding to
 * the root and calling invalidateAll. The rebind that call requests reaches executeBindings, which
 * only resets the dirty flag because the binding has no variables or observed fields.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

/**
 * Concrete about binding with no variables. A rebind only clears the dirty flag.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot of each id in the array mapBindings fills; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the id names alphabetically, and the private constructor reads them
        // by these exact numbers. Changing an entry here without changing its cast there puts the
        // wrong view in a field or throws ClassCastException. For example, R.id.iv_main goes to
        // bindings[9], which is cast to ImageView.
        sViewsWithIds.put(R.id.cardview_first, 1);
        sViewsWithIds.put(R.id.cardview_four, 2);
        sViewsWithIds.put(R.id.cardview_second, 3);
        sViewsWithIds.put(R.id.cardview_third, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.constraintLayout3, 6);
        sViewsWithIds.put(R.id.constraintLayout4, 7);
        sViewsWithIds.put(R.id.constraintLayout5, 8);
        sViewsWithIds.put(R.id.iv_main, 9);
        sViewsWithIds.put(R.id.not_found, 10);
        sViewsWithIds.put(R.id.tv_desc_four, 11);
        sViewsWithIds.put(R.id.tv_desc_one, 12);
        sViewsWithIds.put(R.id.tv_desc_three, 13);
        sViewsWithIds.put(R.id.tv_desc_two, 14);
        sViewsWithIds.put(R.id.tv_heading_first, 15);
        sViewsWithIds.put(R.id.tv_heading_four, 16);
        sViewsWithIds.put(R.id.tv_heading_second, 17);
        sViewsWithIds.put(R.id.tv_heading_third, 18);
        sViewsWithIds.put(R.id.video_layout, 19);
    }

    /**
     * mapBindings makes a new array of this length and walks the tree under root, storing each
     * view whose id is in the table at that id's slot; an id that is not found leaves its slot
     * null.
     */
    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the root plus 19 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes eleventh, after the not_found TextView from slot 10, and ends
        // up in scrollView2, which the next line clears.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Removing the layout tag that marked the root stops it being treated as an unbound layout
        // root later; setRootTag then stores this binding on it.
        this.scrollView2.setTag(null);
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
