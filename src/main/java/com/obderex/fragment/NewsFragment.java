/*
 * Shows a list of news items fetched from the server. When the view is created, it swaps the host
 * activity's toolbars: it hides main_toolbar and toolbar_view, shows toolbar_view_2, and sets the
 * subtitle to "News". It then calls getData, which checks connectivity and enqueues the getNews
 * request. The callback stores the returned list in newsList, and InitilizedUI either binds it to
 * videoLayout through a NewsListAdapter or shows the notFound view. The fragment passes itself to
 * the adapter along with the activity and the list.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obderex.R;
import com.obderex.adapter.NewsListAdapter;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentNewsBinding;
import com.obderex.model.ResponseNews;
import com.obderex.model.ResponseNewsData;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment implements View.OnClickListener {

    private ImageView more;
    /**
     * Captured in onCreate, after the fragment is attached, and used as the context for the
     * connectivity check, the alert dialog and the adapter.
     */
    Activity mActivity;
    /**
     * Assigned in onCreateView; the network callbacks write to its views, so they rely on the view
     * having been created first.
     */
    FragmentNewsBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Stays null until a response arrives that is both HTTP-successful and flagged as success.
     */
    private ArrayList<ResponseNewsData> newsList;
    private View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_news, container, false);

        rootView = binding.getRoot();

        // The toolbars live in the activity's layout, not the fragment's, so they are reached
        // through getActivity(); requireNonNull throws NullPointerException if the fragment is not
        // attached.
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        TextView subTitle = Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle);
        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);

        subTitle.setText("News");
        // The request fires every time the view is created, including when the fragment returns
        // from the back stack.
        getData();
        return rootView;
    }


    /**
     * Loads the news list; with no connection it shows the internet alert and returns, leaving the
     * views as inflated.
     */
    private void getData() {

        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        MyApplication.getInstance().getAPIInterface().getNews().enqueue(new Callback<ResponseNews>() {
            @Override
            public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A non-2xx response or a body with a false success flag leaves the views
                // untouched; only the fully successful case reaches InitilizedUI.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {

                        // The list taken from the body may be null, which InitilizedUI turns into
                        // the not-found state.
                        newsList = response.body().getResponseNewsData();
                        InitilizedUI();

                    }
                }
                // Logged for every response, whatever its outcome.
                Log.e("NewsFragment", response.toString());
            }

            @Override
            public void onFailure(Call<ResponseNews> call, Throwable t) {
                Log.e("NewsFragment", "OnFailure");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A transport failure shows the not-found view and hides the list.
                binding.notFound.setVisibility(View.VISIBLE);
                binding.videoLayout.setVisibility(View.GONE);
                Log.e("response", "" + t.getMessage());

            }
        });
    }

    /**
     * A non-null list, even an empty one, shows the list and hides notFound; a null list does the
     * reverse. For example, an empty list gives a visible but empty list with no not-found
     * message.
     */
    private void InitilizedUI() {
        if (newsList != null) {
            binding.notFound.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.VISIBLE);

            // A new adapter is created on each load and replaces any previous one.
            binding.videoLayout.setAdapter(new NewsListAdapter(mActivity, NewsFragment.this, newsList));
        } else {
            binding.notFound.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }
}
