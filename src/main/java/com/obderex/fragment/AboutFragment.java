/*
 * Shows an about screen. onCreateView inflates the layout, hides two of the host activity's
 * toolbars and shows the one with a subtitle, blanks the four description texts, and then requests
 * the about-us data through the app's API interface. When a successful reply arrives while the
 * view still exists, the model is stored and initializeUI fills in the headings, the HTML
 * descriptions and the main image. Tapping the main image opens the model's getYoutubelink value
 * with an ACTION_VIEW intent, but only after the data has loaded.
 */
package com.obderex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.R;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentAboutBinding;
import com.obderex.model.AboutUsModel;
import com.obderex.model.ResponseAboutUS;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutFragment extends Fragment implements View.OnClickListener {

    Activity mActivity;
    private View rootView;
    private TextView subTitle;
    FragmentAboutBinding binding;
    private ImageView more;
    private ProgressDialog progressDialog;
    private AboutUsModel aboutUsModel;

    public AboutFragment() {
        //empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for the connectivity check, the alert dialog and
        // Glide, including inside the network callbacks.
        mActivity = getActivity();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        rootView = binding.getRoot();

        // requireNonNull throws if the fragment is not attached. The host activity's layout must
        // contain main_toolbar, toolbar_view, toolbar_view_2, subTitle and more, or the
        // setVisibility and setText calls will throw a NullPointerException.
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        subTitle = Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle);
        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);

        subTitle.setText("ABOUT");
        // setUI runs before getData, so the descriptions show empty until a reply fills them.
        setUI();
        getData();


        return rootView;
    }

    private void setUI() {
        // The fragment itself is the listener, and onClick filters by view id.
        binding.ivMain.setOnClickListener(this);

        //set the empty data
        binding.tvDescOne.setText("");
        binding.tvDescTwo.setText("");
        binding.tvDescThree.setText("");
        binding.tvDescFour.setText("");
    }

    private void getData() {

        // When offline, only the alert appears. The texts stay blank and aboutUsModel stays null,
        // so tapping the image does nothing.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
        } else {
            // The dialog is shown only if it already exists and is not already showing.
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();

            MyApplication.getInstance().getAPIInterface().about_us().enqueue(new Callback<ResponseAboutUS>() {
                @Override
                public void onResponse(@NonNull Call<ResponseAboutUS> call, @NonNull Response<ResponseAboutUS> response) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (getView() == null) return; // the screen was left before the reply

                    if (response.isSuccessful()) {
                        // A 2xx reply with a null body or a false isSuccess leaves the screen
                        // blank and is only logged below.
                        if (response.body() != null && response.body().isSuccess()) {
                            aboutUsModel = response.body().getAboutUsModel();
                            initializeUI();
                        }
                    }
                    // Every reply is logged at error level, whether or not it succeeded.
                    Log.e("AboutFragment", response.toString());
                }

                @Override
                public void onFailure(@NonNull Call<ResponseAboutUS> call, @NonNull Throwable t) {
                    // On a network failure the screen stays blank and the request is not retried.
                    Log.e("AboutFragment", "OnFailure");
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Log.e("response", "" + t.getMessage());
                }
            });
        }
    }

    private void initializeUI() {
        // The image is loaded only when its URL is non-null. Otherwise ivMain keeps whatever the
        // layout gave it.
        if (aboutUsModel.getImages() != null)
            Glide.with(mActivity).load(aboutUsModel.getImages()).apply(new RequestOptions()).into(binding.ivMain);

        binding.tvHeadingFirst.setText(aboutUsModel.getCms_label_1());
        // A missing text shows as empty; Html.fromHtml throws on null.
        binding.tvDescOne.setText(Html.fromHtml(Objects.toString(aboutUsModel.getDescription(), "")));
        binding.tvHeadingSecond.setText(aboutUsModel.getCms_label_2());
        binding.tvDescTwo.setText(Html.fromHtml(Objects.toString(aboutUsModel.getProviding_service(), "")));
        binding.tvHeadingThird.setText(aboutUsModel.getCms_label_3());
        binding.tvDescThree.setText(Html.fromHtml(Objects.toString(aboutUsModel.getHistory(), "")));
        binding.tvHeadingFour.setText(aboutUsModel.getCms_label_4());
        binding.tvDescFour.setText(Html.fromHtml(Objects.toString(aboutUsModel.getMission_vision(), "")));

        // The description alone decides which view is visible. If it is null, for example,
        // notFound shows while tvDescOne and videoLayout are hidden, even though the other
        // headings and descriptions were already set above.
        if (aboutUsModel.getDescription() != null) {
            binding.notFound.setVisibility(View.GONE);
            binding.tvDescOne.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            binding.tvDescOne.setText(Html.fromHtml(aboutUsModel.getDescription()));
        } else {
            binding.notFound.setVisibility(View.VISIBLE);
            binding.tvDescOne.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The model's link is only opened for taps on the main image.
        if (view.getId() == R.id.iv_main) {
            // the model is only set once the about data has loaded
            if (aboutUsModel != null && aboutUsModel.getYoutubelink() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutUsModel.getYoutubelink())));
            }
        }
    }
}
