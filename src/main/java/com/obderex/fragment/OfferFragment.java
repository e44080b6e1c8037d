/*
 * Shows server-supplied offers in a one-column grid. When the view is created, it hides
 * main_toolbar and toolbar_view, shows toolbar_view_2 and sets the subtitle to "Offers", as the
 * news screen does. It then calls getoffer, which checks connectivity and enqueues the getoffers
 * request. A successful response stores the list in offersList, and InitilizedUI attaches an
 * OfferAdapter to the constraintLayout list, passing this fragment and the activity along with the
 * data.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obderex.R;
import com.obderex.adapter.OfferAdapter;
import com.obderex.api.UserDataFetchClass;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentOfferBinding;
import com.obderex.model.AppoimentModel;
import com.obderex.model.ContactArrayModel;
import com.obderex.model.CountryModel;
import com.obderex.model.ResponseOffers;
import com.obderex.model.ResponseOffersData;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends Fragment implements View.OnClickListener {

    private ImageView more;
    /**
     * Captured in onCreate and used as the context for the connectivity check, the alert, the
     * adapter and the layout manager.
     */
    Activity mActivity;
    /**
     * Assigned in onCreateView; InitilizedUI reads constraintLayout from it, so a response must
     * arrive after the view exists.
     */
    FragmentOfferBinding binding;
    private ProgressDialog progressDialog;
    private ArrayList<CountryModel> country = new ArrayList<>();
    /**
     * Stays null until a response arrives that is both HTTP-successful and flagged as success.
     */
    private ArrayList<ResponseOffersData> offersList;
    private ContactArrayModel contactArrayModel;
    private UserDataFetchClass userDataFetchClass;
    private AppoimentModel appoimentModel;


    private CountryModel modelPlaceholder;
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
                inflater, R.layout.fragment_offer, container, false);

        rootView = binding.getRoot();

        // The toolbars belong to the activity's layout; requireNonNull throws NullPointerException
        // if the fragment is detached.
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);

        ((TextView) Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle)).setText("Offers");
        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);


        // The request is sent every time the view is created, including when the fragment comes
        // back from the back stack.
        getoffer();

        return rootView;
    }

    /**
     * Loads the offers; with no connection it shows the internet alert and returns, leaving the
     * list as inflated.
     */
    private void getoffer() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        MyApplication.getInstance().getAPIInterface().getoffers().enqueue(new Callback<ResponseOffers>() {
            @Override
            public void onResponse(Call<ResponseOffers> call, Response<ResponseOffers> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A non-2xx response or a body with a false success flag leaves the list untouched
                // and shows no message.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {

                        offersList = response.body().getResponseOfferData();
                        InitilizedUI();

                    }
                }
                Log.e("OfferFragment", response.toString());
            }

            // On a transport failure nothing is shown to the user, unlike the news screen, which
            // shows its not-found view; the error is only logged.
            @Override
            public void onFailure(Call<ResponseOffers> call, Throwable t) {
                Log.e("OfferFragment", "OnFailure");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());

            }
        });
    }

    /**
     * A non-null list, even an empty one, makes the list visible; a null list hides it, and no
     * separate empty-state view is changed.
     */
    private void InitilizedUI() {
        if (offersList != null) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            OfferAdapter offerAdapter = new OfferAdapter(mActivity, OfferFragment.this, offersList);
            // A GridLayoutManager with a span count of 1 lays the items out in a single column,
            // like a vertical list.
            binding.constraintLayout.setLayoutManager(new GridLayoutManager(mActivity, 1));
            // DefaultItemAnimator animates item additions, removals and moves when the adapter
            // reports them.
            binding.constraintLayout.setItemAnimator(new DefaultItemAnimator());

            binding.constraintLayout.setAdapter(offerAdapter);
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with a parent.
            binding.constraintLayout.setNestedScrollingEnabled(false);
        } else {
            binding.constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }
}
