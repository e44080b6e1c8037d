/*
 * Shows the home grid and passes tile taps to the host activity. onCreateView switches the host's
 * toolbars back to main_toolbar, and setData makes this fragment the click listener of nine tiles.
 * onClick maps each tile to an index from 0 to 8 and hands it to the activity through
 * FragmentCommunicator. The host must therefore implement that interface, and it must be a
 * MainActivity for setUserVisibleHint.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obderex.MainActivity;
import com.obderex.R;
import com.obderex.api.FragmentCommunicator;
import com.obderex.databinding.FragmentHomeBinding;

import java.util.Objects;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    FragmentHomeBinding binding;
    Activity mActivity;
    /**
     * Reassigned from mActivity on every tap rather than set once.
     */
    public FragmentCommunicator fragmentCommunicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so onClick can cast it to FragmentCommunicator.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        rootView = binding.getRoot();
        // Reverses the toolbar changes EditFragment makes, bringing back main_toolbar.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.VISIBLE);
        setData();
        return rootView;
    }

    private void setData() {
        binding.spacer.setOnClickListener(HomeFragment.this);
        binding.spacer2.setOnClickListener(HomeFragment.this);
        binding.spacer3.setOnClickListener(HomeFragment.this);
        binding.spacer4.setOnClickListener(HomeFragment.this);
        binding.spacer5.setOnClickListener(HomeFragment.this);
        binding.spacer6.setOnClickListener(HomeFragment.this);
        binding.spacer2Default.setOnClickListener(HomeFragment.this);
        binding.spacer4Default.setOnClickListener(HomeFragment.this);
        binding.spacer6Default.setOnClickListener(HomeFragment.this);

    }

    /**
     * Both branches call selectHomeTab, so the home tab is selected whether this fragment becomes
     * visible or hidden. requireNonNull throws if no activity is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            ((MainActivity) Objects.requireNonNull(getActivity())).selectHomeTab();

        } else {
            ((MainActivity) Objects.requireNonNull(getActivity())).selectHomeTab();
        }
    }
    /**
     * The index order follows this switch, not the layout: spacer 0, spacer2 1, spacer2_default 2,
     * spacer3 3, spacer4 4, spacer4_default 5, spacer5 6, spacer6 7, spacer6_default 8. An id not
     * listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.spacer:
                // The cast throws ClassCastException if the host activity does not implement
                // FragmentCommunicator.
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(0);
                break;

            case R.id.spacer2:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(1);
                break;

            case R.id.spacer2_default:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(2);
                break;

            case R.id.spacer3:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(3);
                break;
            case R.id.spacer4:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(4);
                break;

            case R.id.spacer4_default:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(5);
                break;

            case R.id.spacer5:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(6);
                break;
            case R.id.spacer6:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(7);
                break;
            case R.id.spacer6_default:
                fragmentCommunicator =(FragmentCommunicator)mActivity;
                fragmentCommunicator.fragmentContactActivity(8);
                break;

        }
    }

    /**
     * Replaces whatever R.id.container holds with the given fragment and adds the swap to the back
     * stack, so Back restores the previous fragment. attach in the same transaction also
     * re-attaches a detached fragment. commit schedules the transaction rather than running it at
     * once.
     */
    public void showFragment(Fragment fragmentToReplace, FragmentManager fragmentManager) {
        FragmentTransaction ft;
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, fragmentToReplace);
        ft.addToBackStack(null);
        ft.attach(fragmentToReplace);
        ft.commit();
    }
}
