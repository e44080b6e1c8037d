package com.obderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Main screen binding. Only the root DrawerLayout is a field; the other views of the screen
 * (toolbar, container, tabs, the included drawer) are reached with findViewById.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * Views arrive in field order. _localFieldCount is the number of observed fields; the
     * implementation passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }
}
