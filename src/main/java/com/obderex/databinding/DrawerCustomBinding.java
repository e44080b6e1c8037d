/*
 * Holds typed references to the views of the drawer_custom layout and the static entry points that
 * create them. A protected constructor fills the public final fields once from views supplied in a
 * fixed parameter order, which the implementing subclass follows. The inflate overloads build a
 * new tree from drawer_custom, and the bind overloads attach to an existing one. Both delegate to
 * the data binding library, so the returned object is always the implementing class for this
 * layout. Callers then set click listeners or images directly on these fields.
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
public abstract class DrawerCustomBinding extends ViewDataBinding {
    /**
     * The btn fields are TextView, not Button, so any listener or text call must use TextView or
     * View methods. Changing one to another widget type means changing the layout, this field and
     * the subclass cast together.
     */
    @NonNull
    public final android.widget.TextView btnAbout;
    @NonNull
    public final android.widget.TextView btnAppointment;
    @NonNull
    public final android.widget.TextView btnBeforeAfter;
    @NonNull
    public final android.widget.TextView btnContact;
    @NonNull
    public final android.widget.TextView btnHome;
    @NonNull
    public final android.widget.TextView btnLogout;
    @NonNull
    public final android.widget.TextView btnNews;
    @NonNull
    public final android.widget.TextView btnOffer;
    @NonNull
    public final android.widget.TextView btnProfile;
    @NonNull
    public final android.widget.TextView btnService;
    @NonNull
    public final android.widget.TextView btnTvShow;
    @NonNull
    public final android.widget.TextView btnVideoTips;
    /**
     * The drawer's inner container; the subclass reads it from slot 1, the first slot after the
     * root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutDrawer;
    @NonNull
    public final android.widget.ImageView ivAbout;
    @NonNull
    public final android.widget.ImageView ivAppoinment;
    @NonNull
    public final android.widget.ImageView ivBeforeAfter;
    @NonNull
    public final android.widget.ImageView ivContact;
    @NonNull
    public final android.widget.ImageView ivFacebook;
    @NonNull
    public final android.widget.ImageView ivHome;
    @NonNull
    public final android.widget.ImageView ivInsta;
    @NonNull
    public final android.widget.ImageView ivLogout;
    @NonNull
    public final android.widget.ImageView ivNews;
    @NonNull
    public final android.widget.ImageView ivOffer;
    @NonNull
    public final android.widget.ImageView ivProfile;
    @NonNull
    public final android.widget.ImageView ivService;
    @NonNull
    public final android.widget.ImageView ivTvShow;
    @NonNull
    public final android.widget.ImageView ivTwitter;
    /**
     * Uses the app's circular image view type rather than ImageView, so code that sets the user
     * picture works through that class. The layout's view with this ID must be of the same class
     * for the subclass cast to succeed.
     */
    @NonNull
    public final com.obderex.staticmethod.CircleAppCompatImageView ivUser;
    @NonNull
    public final android.widget.ImageView ivVideoTip;
    @NonNull
    public final android.widget.ImageView ivYoutube;
    /**
     * The root of the tree, taken from slot 0 of the binding array, not from an ID lookup.
     */
    @NonNull
    public final android.widget.ScrollView scrollView2;

    /**
     * The parameter order here, not the field order or slot order, is what the subclass must
     * match. Thirty-one views follow _localFieldCount, the same count as the array the subclass
     * requests, and a swap between two parameters of the same type would bind the wrong view
     * without any error.
     */
    protected DrawerCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAbout
        , android.widget.TextView btnAppointment
        , android.widget.TextView btnBeforeAfter
        , android.widget.TextView btnContact
        , android.widget.TextView btnHome
        , android.widget.TextView btnLogout
        , android.widget.TextView btnNews
        , android.widget.TextView btnOffer
        , android.widget.TextView btnProfile
        , android.widget.TextView btnService
        , android.widget.TextView btnTvShow
        , android.widget.TextView btnVideoTips
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutDrawer
        , android.widget.ImageView ivAbout
        , android.widget.ImageView ivAppoinment
        , android.widget.ImageView ivBeforeAfter
        , android.widget.ImageView ivContact
        , android.widget.ImageView ivFacebook
        , android.widget.ImageView ivHome
        , android.widget.ImageView ivInsta
        , android.widget.ImageView ivLogout
        , android.widget.ImageView ivNews
        , android.widget.ImageView ivOffer
        , android.widget.ImageView ivProfile
        , android.widget.ImageView ivService
        , android.widget.ImageView ivTvShow
        , android.widget.ImageView ivTwitter
        , com.obderex.staticmethod.CircleAppCompatImageView ivUser
        , android.widget.ImageView ivVideoTip
        , android.widget.ImageView ivYoutube
        , android.widget.ScrollView scrollView2
    ) {
        // The superclass stores the component and root before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAbout = btnAbout;
        this.btnAppointment = btnAppointment;
        this.btnBeforeAfter = btnBeforeAfter;
        this.btnContact = btnContact;
        this.btnHome = btnHome;
        this.btnLogout = btnLogout;
        this.btnNews = btnNews;
        this.btnOffer = btnOffer;
        this.btnProfile = btnProfile;
        this.btnService = btnService;
        this.btnTvShow = btnTvShow;
        this.btnVideoTips = btnVideoTips;
        this.constraintLayoutDrawer = constraintLayoutDrawer;
        this.ivAbout = ivAbout;
        this.ivAppoinment = ivAppoinment;
        this.ivBeforeAfter = ivBeforeAfter;
        this.ivContact = ivContact;
        this.ivFacebook = ivFacebook;
        this.ivHome = ivHome;
        this.ivInsta = ivInsta;
        this.ivLogout = ivLogout;
        this.ivNews = ivNews;
        this.ivOffer = ivOffer;
        this.ivProfile = ivProfile;
        this.ivService = ivService;
        this.ivTvShow = ivTvShow;
        this.ivTwitter = ivTwitter;
        this.ivUser = ivUser;
        this.ivVideoTip = ivVideoTip;
        this.ivYoutube = ivYoutube;
        this.scrollView2 = scrollView2;
    }

    /**
     * Passes DataBindingUtil's default component. If attachToRoot is true the drawer tree is added
     * to root at once; if false, root only supplies layout parameters.
     */
    @NonNull
    public static DrawerCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrawerCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is a DrawerCustomBinding because drawer_custom is the layout inflated
        // here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_custom, root, attachToRoot, component);
    }
    /**
     * No parent and no attaching: the caller gets a detached tree and must add binding.getRoot()
     * to a container itself.
     */
    @NonNull
    public static DrawerCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrawerCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument path with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_custom, null, false, component);
    }
    /**
     * Use when drawer_custom was already inflated elsewhere, for example through an include or a
     * navigation view header; the default component is used.
     */
    @NonNull
    public static DrawerCustomBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerCustomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library selects the binding class from the layout ID given here, so a view from any
        // other layout does not yield this type.
        return (DrawerCustomBinding)bind(component, view, R.layout.drawer_custom);
    }
}
