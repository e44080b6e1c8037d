/*
 * Holds typed references to the views of the fragment_about layout and the static factories for
 * getting them. The protected constructor assigns each public final field once, in parameter
 * order, from the views an implementing subclass takes out of the inflated tree. The inflate
 * overloads create the tree, for example inside a fragment's view creation with the container and
 * attachToRoot false. The bind overloads wrap an existing tree. Each path runs through the data
 * binding library, which creates the class that matches this layout's ID.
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
public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * The four cards are declared in name order, not screen order: cardviewFour comes before
     * cardviewSecond, so parameter positions must be matched by name, not by number.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardviewFirst;
    @NonNull
    public final androidx.cardview.widget.CardView cardviewFour;
    @NonNull
    public final androidx.cardview.widget.CardView cardviewSecond;
    @NonNull
    public final androidx.cardview.widget.CardView cardviewThird;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
    @NonNull
    public final android.widget.ImageView ivMain;
    /**
     * A text view separate from the cards and the list, for whichever message the screen shows in
     * its place.
     */
    @NonNull
    public final android.widget.TextView notFound;
    /**
     * The root of the tree; the subclass takes it from slot 0 rather than by ID.
     */
    @NonNull
    public final android.widget.ScrollView scrollView2;
    @NonNull
    public final android.widget.TextView tvDescFour;
    @NonNull
    public final android.widget.TextView tvDescOne;
    @NonNull
    public final android.widget.TextView tvDescThree;
    @NonNull
    public final android.widget.TextView tvDescTwo;
    @NonNull
    public final android.widget.TextView tvHeadingFirst;
    @NonNull
    public final android.widget.TextView tvHeadingFour;
    @NonNull
    public final android.widget.TextView tvHeadingSecond;
    @NonNull
    public final android.widget.TextView tvHeadingThird;
    /**
     * A RecyclerView despite its name; it shows nothing until a caller sets a layout manager and
     * an adapter on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoLayout;

    /**
     * The view parameters after _localFieldCount must keep this exact order, which the subclass
     * follows. Several share a type, such as the four CardView and eight TextView parameters, so a
     * swap would compile and bind the wrong view.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardviewFirst
        , androidx.cardview.widget.CardView cardviewFour
        , androidx.cardview.widget.CardView cardviewSecond
        , androidx.cardview.widget.CardView cardviewThird
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
        , android.widget.ImageView ivMain
        , android.widget.TextView notFound
        , android.widget.ScrollView scrollView2
        , android.widget.TextView tvDescFour
        , android.widget.TextView tvDescOne
        , android.widget.TextView tvDescThree
        , android.widget.TextView tvDescTwo
        , android.widget.TextView tvHeadingFirst
        , android.widget.TextView tvHeadingFour
        , android.widget.TextView tvHeadingSecond
        , android.widget.TextView tvHeadingThird
        , androidx.recyclerview.widget.RecyclerView videoLayout
    ) {
        // The superclass is set up with the component and root before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardviewFirst = cardviewFirst;
        this.cardviewFour = cardviewFour;
        this.cardviewSecond = cardviewSecond;
        this.cardviewThird = cardviewThird;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.ivMain = ivMain;
        this.notFound = notFound;
        this.scrollView2 = scrollView2;
        this.tvDescFour = tvDescFour;
        this.tvDescOne = tvDescOne;
        this.tvDescThree = tvDescThree;
        this.tvDescTwo = tvDescTwo;
        this.tvHeadingFirst = tvHeadingFirst;
        this.tvHeadingFour = tvHeadingFour;
        this.tvHeadingSecond = tvHeadingSecond;
        this.tvHeadingThird = tvHeadingThird;
        this.videoLayout = videoLayout;
    }

    /**
     * Uses the default component. Passing the fragment's container with attachToRoot false gives
     * correct layout parameters without adding the view twice.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument lets a caller supply its own binding component in place of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is a FragmentAboutBinding because fragment_about is the layout inflated here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument path with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }
    /**
     * For a tree already inflated from fragment_about; the default component is used.
     */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library picks the class from the layout ID given here, so this cast holds only for
        // views that come from fragment_about.
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}
