/*
 * Turns a layout id plus its inflated root view into a new binding object, and turns a root tag
 * back into a layout id. The static LAYOUTS table drives both directions. getDataBinder reads the
 * expected name from it, checks the view's tag against that name, then picks the constructor in a
 * switch, while getLayoutId scans the same table for a matching tag. Ids not in the table yield
 * null from getDataBinder and 0 from getLayoutId; a listed id with a missing or mismatched tag
 * throws instead.
 */
package com.obderex;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obderex.databinding.ActivityForgotPasswordBindingImpl;
import com.obderex.databinding.ActivityMainBindingImpl;
import com.obderex.databinding.ActivitySigninBindingImpl;
import com.obderex.databinding.ActivitySignupBindingImpl;
import com.obderex.databinding.DrawerCustomBindingImpl;
import com.obderex.databinding.FragmentAboutBindingImpl;
import com.obderex.databinding.FragmentAppointmentBindingImpl;
import com.obderex.databinding.FragmentBlogBindingImpl;
import com.obderex.databinding.FragmentContactBindingImpl;
import com.obderex.databinding.FragmentEditProfileBindingImpl;
import com.obderex.databinding.FragmentHomeBindingImpl;
import com.obderex.databinding.FragmentNewsBindingImpl;
import com.obderex.databinding.FragmentOfferBindingImpl;
import com.obderex.databinding.FragmentServiceBindingImpl;
import com.obderex.databinding.FragmentVideoTipsBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes. A binding layout is a plain
 * layout whose root carries the tag "layout/<name>_0"; a root with another tag is refused, as the
 * generated mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout id -> layout name, for every layout that has a binding class.
    private static final SparseArray<String> LAYOUTS = new SparseArray<>(15);
    static {
        // Each name must equal the layout's resource name, since the expected tag is built from
        // it: activity_main gives "layout/activity_main_0". A new layout needs both an entry here
        // and a case in the switch below. With only the entry, getDataBinder passes the tag check
        // and then returns null; with only the case, it returns null before reaching the switch.
        LAYOUTS.put(R.layout.activity_forgot_password, "activity_forgot_password");
        LAYOUTS.put(R.layout.activity_main, "activity_main");
        LAYOUTS.put(R.layout.activity_signin, "activity_signin");
        LAYOUTS.put(R.layout.activity_signup, "activity_signup");
        LAYOUTS.put(R.layout.drawer_custom, "drawer_custom");
        LAYOUTS.put(R.layout.fragment_about, "fragment_about");
        LAYOUTS.put(R.layout.fragment_appointment, "fragment_appointment");
        LAYOUTS.put(R.layout.fragment_blog, "fragment_blog");
        LAYOUTS.put(R.layout.fragment_contact, "fragment_contact");
        LAYOUTS.put(R.layout.fragment_edit_profile, "fragment_edit_profile");
        LAYOUTS.put(R.layout.fragment_home, "fragment_home");
        LAYOUTS.put(R.layout.fragment_news, "fragment_news");
        LAYOUTS.put(R.layout.fragment_offer, "fragment_offer");
        LAYOUTS.put(R.layout.fragment_service, "fragment_service");
        LAYOUTS.put(R.layout.fragment_video_tips, "fragment_video_tips");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing name means the layout has no binding class here, so null is returned before
        // the view is touched.
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag and a wrong tag fail differently: the first throws RuntimeException, the
        // second IllegalArgumentException naming the requested layout, so fragment_home asked for
        // with tag "layout/fragment_news_0" reports fragment_home as invalid.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!tag.equals("layout/" + name + "_0")) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Every call constructs a new binding around the given view; nothing is cached per view
        // here.
        switch (layoutId) {
            case R.layout.activity_forgot_password:
                return new ActivityForgotPasswordBindingImpl(component, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_signin:
                return new ActivitySigninBindingImpl(component, view);
            case R.layout.activity_signup:
                return new ActivitySignupBindingImpl(component, view);
            case R.layout.drawer_custom:
                return new DrawerCustomBindingImpl(component, view);
            case R.layout.fragment_about:
                return new FragmentAboutBindingImpl(component, view);
            case R.layout.fragment_appointment:
                return new FragmentAppointmentBindingImpl(component, view);
            case R.layout.fragment_blog:
                return new FragmentBlogBindingImpl(component, view);
            case R.layout.fragment_contact:
                return new FragmentContactBindingImpl(component, view);
            case R.layout.fragment_edit_profile:
                return new FragmentEditProfileBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_news:
                return new FragmentNewsBindingImpl(component, view);
            case R.layout.fragment_offer:
                return new FragmentOfferBindingImpl(component, view);
            case R.layout.fragment_service:
                return new FragmentServiceBindingImpl(component, view);
            case R.layout.fragment_video_tips:
                return new FragmentVideoTipsBindingImpl(component, view);
        }
        // Reached only when LAYOUTS lists an id that has no case above.
        return null;
    }

    /**
     * Only for layouts with a <merge> root, which none of these has.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without scanning. Otherwise the loop compares against all 15 names
        // in turn, building each tag string afresh, and the first match wins.
        if (tag != null) {
            for (int i = 0; i < LAYOUTS.size(); i++) {
                if (tag.equals("layout/" + LAYOUTS.valueAt(i) + "_0")) {
                    return LAYOUTS.keyAt(i);
                }
            }
        }
        // 0 is the no-layout answer, as Android never assigns 0 as a resource id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // BR._all (0) is the only id known, so any other id maps to null.
        return id == BR._all ? "_all" : null;
    }

    /**
     * No library mappers: databinding-adapters is not on the class path.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
