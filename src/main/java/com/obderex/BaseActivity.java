package com.obderex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the activities that host fragments in R.id.container. mActivity is set before the
 * subclass's onCreate code runs (subclasses call super.onCreate first).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the content of R.id.container and adds the change to the back stack, so Back
     * returns to the previous fragment.
     */
    public void showFragment(Fragment fragmentToReplace, FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, fragmentToReplace);
        ft.addToBackStack(null);
        ft.commit();
    }
}
