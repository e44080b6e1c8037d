/*
 * Shows a one-column list of services fetched from the server, inside a screen whose host activity
 * toolbars it reconfigures. onCreateView inflates the layout, switches the activity's toolbars and
 * subtitle, builds the adapter over an empty list in setUI, then starts the asynchronous
 * get_services request. On a successful reply the callback stores the server list and InitilizedUI
 * either passes it to the adapter or shows the not-found view. setUI runs before the request so
 * that serviceAdapter and the list exist before any reply is handled.
 */
package com.obderex.fragment;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obderex.R;
import com.obderex.adapter.ServiceAdapter;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentServiceBinding;
import com.obderex.model.AboutUsModel;
import com.obderex.model.ResponseService;
import com.obderex.model.ResponseServiceData;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the fragment itself can be handed to ServiceAdapter as its second
 * constructor argument.
 */
public class ServiceFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private ImageView more;
    private ArrayList<String> serviceNames = new ArrayList<>();
    private ServiceAdapter serviceAdapter;
    private FragmentServiceBinding binding;
    private AboutUsModel aboutUsModel;
    /**
     * Starts as the empty list the adapter was built with in setUI, and is replaced by the
     * server's list only after a successful reply.
     */
    private ArrayList<ResponseServiceData> servicesList;
    private ProgressDialog progressDialog;
    Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, which runs before onCreateView, so the connection check, dialogs,
        // adapter and layout manager all have a context.
        mActivity = getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        rootView = binding.getRoot();
        // These toolbars belong to the host activity's layout, not this fragment's, so they are
        // looked up through getActivity(): the main toolbar and toolbar_view are hidden and
        // toolbar_view_2 is shown.
        getActivity().findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        final TextView subTitle = getActivity().findViewById(R.id.subTitle);
        more = getActivity().findViewById(R.id.more);
        // A hard-coded literal, which is what the SetTextI18n suppression on this method covers.
        subTitle.setText("Services");
        // setUI must come first: the callback in getservices uses serviceAdapter, which setUI
        // creates.
        setUI();
        getservices();
        serviceNames.add("Botax injection");
        serviceNames.add("filler injection");
        serviceNames.add("Lip filter");
        serviceNames.add("Cellical injection");

        return rootView;
    }

    private void getservices() {
        // When offline only the alert is shown; no request is sent, so the list stays empty.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
        } else {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so they may touch views directly.
            MyApplication.getInstance().getAPIInterface().get_services().enqueue(new Callback<ResponseService>() {
                @Override
                public void onResponse(Call<ResponseService> call, Response<ResponseService> response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // servicesList is replaced only by a 2xx reply with a body whose success flag
                    // is set. In every other case the list keeps the empty contents from setUI.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                // Only the field is swapped here; the adapter keeps showing its
                                // old list until InitilizedUI passes it the new one. A null list
                                // from the body leads to the not-found branch.
                                servicesList = response.body().getResponseServiceData();
                                InitilizedUI();
                            }
                        }
                    }
                    // Logged for every reply that reaches onResponse, successful or not.
                    Log.e("ServiceFragment", response.toString());
                }

                @Override
                public void onFailure(Call<ResponseService> call, Throwable t) {
                    // Network or conversion errors end here; the dialog is closed and the list is
                    // left as it was.
                    Log.e("ServiceFragment", "OnFailure");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("response", "" + t.getMessage());
                }
            });
        }
    }

    private void InitilizedUI() {
        // Any non-null list takes this branch, so an empty one still hides notFound and shows zero
        // rows.
        if (servicesList != null) {
            binding.notFound.setVisibility(View.GONE);
            serviceAdapter.refereceData(servicesList);
        } else {
            binding.notFound.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }

    private void setUI() {
        servicesList = new ArrayList<>();
        serviceAdapter = new ServiceAdapter(mActivity, this, servicesList);
        // A span count of 1 makes the grid a single vertical column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(serviceAdapter);
        // Stops the RecyclerView from taking part in nested scrolling with a scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; ids outside the switch are ignored.
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.more:

                break;
        }
    }

}
