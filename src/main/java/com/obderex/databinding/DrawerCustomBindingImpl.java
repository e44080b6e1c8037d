/*
 * Builds the binding for the drawer layout. Thirty view IDs each get an array slot, and slot 0
 * holds the root. mapBindings fills the array of 31 entries from the inflated tree, and the
 * private constructor casts each slot into the superclass fields. The layout has no variables or
 * observed fields, so runtime state is a single dirty flag guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings resets it.
 */
package com.obderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obderex.R;

public class DrawerCustomBindingImpl extends DrawerCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The drawer includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow view order in the table, from 1 for the container to 30 for
        // iv_youtube, and the constructor depends on each number. Renumbering a slot means
        // updating the matching index in the constructor too.
        sViewsWithIds.put(R.id.constraintLayout_drawer, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.btn_home, 4);
        sViewsWithIds.put(R.id.iv_profile, 5);
        sViewsWithIds.put(R.id.btn_profile, 6);
        sViewsWithIds.put(R.id.iv_about, 7);
        sViewsWithIds.put(R.id.btn_about, 8);
        sViewsWithIds.put(R.id.iv_service, 9);
        sViewsWithIds.put(R.id.btn_service, 10);
        sViewsWithIds.put(R.id.iv_before_after, 11);
        sViewsWithIds.put(R.id.btn_before_after, 12);
        sViewsWithIds.put(R.id.iv_news, 13);
        sViewsWithIds.put(R.id.btn_news, 14);
        sViewsWithIds.put(R.id.iv_video_tip, 15);
        sViewsWithIds.put(R.id.btn_video_tips, 16);
        sViewsWithIds.put(R.id.iv_offer, 17);
        sViewsWithIds.put(R.id.btn_offer, 18);
        sViewsWithIds.put(R.id.iv_tv_show, 19);
        sViewsWithIds.put(R.id.btn_tv_show, 20);
        sViewsWithIds.put(R.id.iv_appoinment, 21);
        sViewsWithIds.put(R.id.btn_appointment, 22);
        sViewsWithIds.put(R.id.iv_contact, 23);
        sViewsWithIds.put(R.id.btn_contact, 24);
        sViewsWithIds.put(R.id.iv_logout, 25);
        sViewsWithIds.put(R.id.btn_logout, 26);
        sViewsWithIds.put(R.id.iv_twitter, 27);
        sViewsWithIds.put(R.id.iv_facebook, 28);
        sViewsWithIds.put(R.id.iv_insta, 29);
        sViewsWithIds.put(R.id.iv_youtube, 30);
    }

    public DrawerCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the largest slot, 30, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DrawerCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters. For example, the first argument, btnAbout,
        // is slot 8, which the table gives to R.id.btn_about, and ivUser is slot 2, cast to the
        // circular image type. The first 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (com.obderex.staticmethod.CircleAppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ScrollView) bindings[0]
            );
        // The root's tag is cleared, and then setRootTag links the root to this binding so a later
        // bind on the same view can find it.
        this.scrollView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit; setting it and calling requestRebind schedules a pass that
                // runs executeBindings.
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
        // Nothing is kept, and the result is true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expressions exist. Afterward
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
