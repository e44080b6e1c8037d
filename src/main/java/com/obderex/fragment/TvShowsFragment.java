/*
 * Shows a two-column grid of TV show videos from the server, or a not-found view when there are
 * none or the request fails. onCreateView inflates the video tips layout, reconfigures the host
 * activity's toolbars and subtitle, starts the tv_show request and registers itself on the
 * activity's more button. When a reply carries a set success flag, the callback stores its
 * VideoModel and initializeUI builds a new VideoTipsAdapter over the video links. A non-2xx reply,
 * an empty body or a failed call hides the list instead.
 */
package com.obderex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.adapter.VideoTipsAdapter;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentVideoTipsBinding;
import com.obderex.model.BeforeAfterModel;
import com.obderex.model.ResponseVideo;
import com.obderex.model.VideoModel;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the fragment can handle the activity's more button and be passed
 * to VideoTipsAdapter.
 */
public class TvShowsFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerList;
    private ImageView more;
    private ArrayList<BeforeAfterModel> beforeAfterModel = new ArrayList<>();
    private FragmentVideoTipsBinding binding;
    /**
     * Null until a reply with a set success flag arrives; initializeUI reads it and is only called
     * right after it is assigned.
     */
    private VideoModel videoModel;
    private ProgressDialog progressDialog;
    Activity mActivity;
    private List<BeforeAfterModel> filtered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the fragment_video_tips layout, the same one VideoTipsFragment inflates.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_tips, container, false);
        rootView = binding.getRoot();
        // Must follow the assignment of rootView, which setDataUi searches.
        setDataUi();
        getActivity().findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        final TextView subTitle = getActivity().findViewById(R.id.subTitle);
        // The subtitle comes from a string resource, unlike the literal used in ServiceFragment.
        subTitle.setText(R.string.txt_tv_shows);
        more = getActivity().findViewById(R.id.more);
        getTvShows();
        // The more view belongs to the activity, so each onCreateView replaces any click listener
        // another fragment set on it.
        more.setOnClickListener(this);
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    private void getTvShows() {
        // Offline, only the alert is shown; no request is made and the visibility of the list is
        // left unchanged.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
        } else {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            MyApplication.getInstance().getAPIInterface().tv_show().enqueue(new Callback<ResponseVideo>() {
                @Override
                public void onResponse(Call<ResponseVideo> call, Response<ResponseVideo> response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    // Three outcomes: 2xx with a body and a set success flag fills the grid; 2xx
                    // with a body but the flag unset changes nothing; a non-2xx reply or a null
                    // body shows not-found.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isSuccess()) {
                            videoModel = response.body().getVideoModel();
                            initializeUI();
                        }
                    } else {
                        binding.recyclerList.setVisibility(View.GONE);
                        binding.notFound.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<ResponseVideo> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    binding.recyclerList.setVisibility(View.GONE);
                    binding.notFound.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initializeUI() {
        // For example, 0 links or a null list show not-found, while 5 links give a grid of three
        // rows with the last row half filled.
        if (videoModel.getVideo_links() != null && videoModel.getVideo_links().size() > 0) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.notFound.setVisibility(View.GONE);
            // A new adapter is built for every reply instead of the existing one being updated.
            binding.recyclerList.setAdapter(new VideoTipsAdapter(mActivity, this, videoModel.getVideo_links()));
            // Two spans in a vertical grid place items left then right, row by row.
            binding.recyclerList.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        } else {
            binding.recyclerList.setVisibility(View.GONE);
            binding.notFound.setVisibility(View.VISIBLE);
        }

    }

    private void setDataUi() {
        // Finds the same view as binding.recyclerList, by its id in the inflated root.
        recyclerList = rootView.findViewById(R.id.recyclerList);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id; clicks from ids outside the switch are ignored.
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.more:

                break;
        }
    }
}
