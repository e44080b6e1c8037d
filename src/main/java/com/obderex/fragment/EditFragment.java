/*
 * Shows and edits the signed-in user's profile. The cached user from StorageUtil supplies the id
 * for a profile fetch, and the reply fills the name, email, phone and country fields and is
 * written back to storage. Submit runs checkValidation, and then edit_profile posts a JSON body.
 * If the email changed, a dialog signs the user out to the sign-in screen; otherwise the returned
 * user is stored. Change password, offered only to email logins, asks first, posts a
 * change_password request and then offers the same sign-out. One ProgressDialog is shared by all
 * three requests.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obderex.R;
import com.obderex.SignInActivity;
import com.obderex.api.RestService;
import com.obderex.api.UserDataFetchClass;
import com.obderex.appController.MyApplication;
import com.obderex.counrty_code.CountryCodePicker;
import com.obderex.databinding.FragmentEditProfileBinding;
import com.obderex.model.AppoimentModel;
import com.obderex.model.ContactArrayModel;
import com.obderex.model.CountryModel;
import com.obderex.model.DefaultResponse;
import com.obderex.model.ModelUser;
import com.obderex.model.ResponseUserLogin;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.staticmethod.ValidationMethod;
import com.obderex.storage.StorageUtil;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private UserDataFetchClass userDataFetchClass;
    private ContactArrayModel contactArrayModel;
    Activity mActivity;
    FragmentEditProfileBinding binding;
    /**
     * Starts as the stored user so getUserData has an id to send, and is replaced by the server's
     * copy after a successful fetch. edit_profile compares its email with the email field to
     * detect an address change.
     */
    private ModelUser modelUser;
    /**
     * Set only by checkValidation, just before edit_profile sends them as country_code and
     * country_name.
     */
    private String counrty_code, counrty_name;
    private CountryModel modelPlaceholder;
    private ArrayList<CountryModel> country = new ArrayList<>();
    private AppoimentModel appoimentModel;
    private ImageView more;

    private CountryCodePicker countryCodePicker;
    /**
     * Created in onCreate and shared by getUserData, changePassword and edit_profile. It is
     * cancelable, so the user can close it while a call is still running. Every callback therefore
     * checks isShowing before dismissing it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Read here so modelUser already holds the stored user when onCreateView calls
        // getUserData, which needs its id.
        modelUser = new StorageUtil(mActivity).getUserInfo();
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(true);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        rootView = binding.getRoot();
        // These toolbars live in the host activity's layout, not in this fragment. This screen
        // switches to the second toolbar with its subtitle, and HomeFragment switches back to
        // main_toolbar when it is created.
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        TextView subTitle = getActivity().findViewById(R.id.subTitle);
        more = getActivity().findViewById(R.id.more);

        subTitle.setText("PROFILE");
        binding.btnSubmit.setOnClickListener(this);
        binding.changePassword.setOnClickListener(this);
        binding.email.setOnClickListener(this);
        // The fields stay empty until the fetch returns, because setData is called only from its
        // success branch.
        getUserData();

        return rootView;
    }

    private void getUserData() {

        // With no connection only an alert is shown and no request is sent, so the form stays
        // blank.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        HashMap<String, RequestBody> map = new HashMap<>();
        // The id is sent as a multipart form part, while changePassword and edit_profile send a
        // JSON body instead.
        map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(modelUser.getId())));

        MyApplication.getInstance().getAPIInterface().get_user_data(map).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    if (response.isSuccessful()) {
                        ResponseUserLogin body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                // The server copy replaces modelUser before setData runs, so both
                                // the form and the later email comparisons use the fresh data.
                                modelUser = body.getUsreInfo();
                                setData();
                                new StorageUtil(mActivity).storeUserInfo(body.getUsreInfo());
                                // Besides caching the fresh user, the shared preference login_type
                                // is set to normal on every successful fetch.
                                new StorageUtil(mActivity).getSharedPreferences().edit().putString("login_type", "normal").apply();

                            } else {
                                Snackbar.make(binding.scrollView, body.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                            }
                        } else {
                            Log.e("body", "null");
                        }
                    } else {
                        Log.e("response", "false");
                        Snackbar.make(binding.scrollView, "Connection error.", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("response", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());
                // The message is joined to an empty string, so a null throwable message is shown
                // as the text null.
                Snackbar.make(binding.scrollView, "" + t.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            }
        });
    }

    /**
     * Fills the form from modelUser: first and last name joined by one space, the email, the phone
     * only when it is non-empty, and the country picker from the stored country name. The email
     * field is focusable only when login_type is email.
     */
    private void setData() {
        if (modelUser != null) {
            binding.fullName.setText("");
            binding.fullName.setText(modelUser.getFirst_name() + " " + modelUser.getLast_name());
            binding.email.setText(modelUser.getEmail());

            // A null or empty phone leaves whatever text the field already holds.
            if (modelUser.getPhone() != null && !modelUser.getPhone().isEmpty()) {
                binding.phoneNo.setText(modelUser.getPhone());
            }
        }

        if (this.modelUser.getLogin_type().equals("email")) {
            binding.email.setFocusable(true);


        } else {
            binding.email.setFocusable(false);

        }

        if (this.modelUser.getCountry_name() != null && !this.modelUser.getCountry_name().isEmpty()) {
            // The name is lower-cased here, while checkValidation sends the picker's code
            // upper-cased. A stored IN is therefore passed back to the picker as in.
            binding.countryCode.setCountryForNameCode(modelUser.getCountry_name().toLowerCase());

        }

    }

    /**
     * Same form fill as setData, except that the name field gets only the first name.
     */
    private void getdata() {


        if (modelUser != null) {

            binding.fullName.setText(modelUser.getFirst_name());

            binding.email.setText(modelUser.getEmail());

            if (modelUser.getPhone() != null && !modelUser.getPhone().isEmpty()) {
                binding.phoneNo.setText(modelUser.getPhone());
            }

        }

        if (this.modelUser.getLogin_type().equals("email")) {
            binding.email.setFocusable(true);


        } else {
            binding.email.setFocusable(false);

        }


        if (this.modelUser.getCountry_name() != null && !this.modelUser.getCountry_name().isEmpty()) {
            binding.countryCode.setCountryForNameCode(modelUser.getCountry_name().toLowerCase());

        }


    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {

            case R.id.change_password:
                // Password changes are offered only when login_type is email. Other logins get an
                // OK-only notice instead.
                if (this.modelUser.getLogin_type().equals("email")) {
                    showChangePassword(mActivity);
                } else {
                    showBlockPassword(mActivity);
                }
                break;
            case R.id.btn_submit:
                checkValidation();
                break;

            // For non-email logins, a tap keeps the field unfocusable and shows a notice
            // explaining why it can't be edited.
            case R.id.email:
                if (this.modelUser.getLogin_type().equals("email")) {
                    binding.email.setFocusable(true);

                } else {

                    binding.email.setFocusable(false);
                    showBlockemail(mActivity);

                }
                break;
        }
    }

    /**
     * Non-cancelable notice whose single button only closes it.
     */
    private void showBlockPassword(Activity context) {
        String message = context.getString(R.string.alert_blog_pass);
        String yesBtn = context.getString(R.string.ok);


        AlertDialog.Builder builder;


        builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same shape as showBlockPassword, but with the email notice text.
     */
    private void showBlockemail(Activity context) {
        String message = context.getString(R.string.alert_reset_email);
        String yesBtn = context.getString(R.string.ok);


        AlertDialog.Builder builder;


        builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Asks for confirmation first. Only Yes calls changePassword, and it closes the dialog before
     * doing so.
     */
    private void showChangePassword(Activity context) {
        String message = context.getString(R.string.alert_change_pass);
        String yesBtn = context.getString(R.string.yes);
        String noBtn = context.getString(R.string.no);


        AlertDialog.Builder builder;


        builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        changePassword();
                    }
                })
                .setNegativeButton(noBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shown after a successful password-change request. Yes clears the stored user and restarts at
     * sign-in; No only closes the dialog and keeps the session.
     */
    private void showResetPassword(final Activity ctx) {
        String message = ctx.getString(R.string.alert_reset_pass);
        String yesBtn = ctx.getString(R.string.yes);
        String noBtn = ctx.getString(R.string.no);


        AlertDialog.Builder builder;


        builder = new AlertDialog.Builder(ctx);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Log out and restart at the sign-in screen in a fresh task
                        new StorageUtil(mActivity).storeUserInfo(null);
                        Intent intent = new Intent(ctx, SignInActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // mActivity is the host captured in onCreate, so this also ends the screen
                        // the dialog was shown over.
                        mActivity.finish();

                    }
                })
                .setNegativeButton(noBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shown after an email change is accepted. It is non-cancelable and its only button signs the
     * user out, so accepting a new address leads to a fresh sign-in.
     */
    private void showResetemail(final Activity ctx) {
        String message = ctx.getString(R.string.alert__email);
        String yesBtn = ctx.getString(R.string.ok);


        AlertDialog.Builder builder;


        builder = new AlertDialog.Builder(ctx);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Log out and restart at the sign-in screen in a fresh task
                        new StorageUtil(mActivity).storeUserInfo(null);
                        Intent intent = new Intent(ctx, SignInActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        mActivity.finish();


                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends only user_id; the body carries no new password.
     */
    private void changePassword() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were added.
            jsonObject.put("user_id", modelUser.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getAPIInterface().change_password(RestService.requestBodyJsonObject(jsonObject.toString() + "")).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A non-2xx response or an empty body just closes the dialog and shows no message.
                if (response.isSuccessful()) {
                    DefaultResponse defaultResponse = response.body();
                    if (defaultResponse != null) {
                        // On success the server message is shown and sign-out is then offered
                        // through showResetPassword. A false success flag shows the message only.
                        if (defaultResponse.isSuccess()) {
                            Snackbar.make(binding.scrollView, defaultResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                            showResetPassword(mActivity);


                        } else {
                            Snackbar.make(binding.scrollView, defaultResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Snackbar.make(binding.scrollView, "Network failure", Snackbar.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure, which shows a snackbar and focuses that
     * field. The name must be non-empty, the email non-empty and valid per ValidationMethod, and
     * the phone non-empty with at least 7 characters after trimming. For example, 12345 fails with
     * valid_user_phone_no while 1234567 passes.
     */
    private void checkValidation() {
        if (binding.fullName.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView, getString(R.string.alert_empty_firstname), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.fullName.requestFocus();
        } else if (binding.email.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView, getString(R.string.msg_invalid_email), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.email.requestFocus();
        } else if (!ValidationMethod.isValidEmail(binding.email.getText().toString().trim())) {
            Snackbar.make(binding.scrollView, getString(R.string.alert_invalid_email), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            binding.email.requestFocus();
        } else if (binding.phoneNo.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView, getString(R.string.alert_empty_phone_no), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.phoneNo.requestFocus();
        } else if (binding.phoneNo.getText().toString().trim().length() < 7) {
            Snackbar.make(binding.scrollView, getString(R.string.valid_user_phone_no), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.phoneNo.requestFocus();
        } else {
            // The country values are read only after every check has passed. A picker showing the
            // name code in yields country_name IN.
            counrty_code = binding.countryCode.getSelectedCountryCodeWithPlus();
            counrty_name = binding.countryCode.getSelectedCountry().nameCode.toUpperCase();

            edit_profile();
        }
    }


    /**
     * Builds the update from the form and posts it as JSON. The reply decides between signing out
     * (email changed) and caching the returned user (email unchanged).
     */
    private void edit_profile() {

        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // email is added only when the field differs from modelUser's address, so an unchanged
            // address is not sent. The comparison is case-sensitive, so changing only the letter
            // case counts as a change.
            if (!modelUser.getEmail().equals(binding.email.getText().toString().trim())) {
                jsonObject.put("email", binding.email.getText().toString().trim());

            }

            jsonObject.put("user_id", modelUser.getId());
            // The name field is split as at sign-up: its first word is sent as first_name and the
            // rest as last_name, so setData's "Sam" + " " + "Lee" is saved back as "Sam", "Lee".
            String fullName = binding.fullName.getText().toString().trim();
            // A single word such as Sam gives an empty last_name. For Sam followed by two spaces
            // and Lee, split gives Sam first, and substring plus trim drops the extra space to
            // leave Lee.
            String firstName = fullName.split(" ")[0];
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", fullName.substring(firstName.length()).trim());
            jsonObject.put("phone", binding.phoneNo.getText().toString().trim());
            jsonObject.put("country_name", counrty_name);
            jsonObject.put("country_code", counrty_code);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyApplication.getInstance().getAPIInterface().edit_profile(RestService.requestBodyJsonObject(jsonObject.toString() + "")).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                if (response.isSuccessful()) {
                    ResponseUserLogin loginResponse = response.body();
                    if (loginResponse != null) {
                        if (loginResponse.isSuccess()) {

                            // This repeats the comparison against modelUser, which this method
                            // does not update, so it matches the request unless the field was
                            // edited meanwhile. An unchanged email caches the returned user, but
                            // modelUser and the form keep their current values.
                            if (!modelUser.getEmail().equals(binding.email.getText().toString().trim())) {

                                Snackbar.make(binding.scrollView, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                                showResetemail(mActivity);
                            } else {
                                Snackbar.make(binding.scrollView, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                                new StorageUtil(mActivity).storeUserInfo(loginResponse.getUsreInfo());

                            }


                        } else {
                            Snackbar.make(binding.scrollView, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            }

            // Unlike getUserData and changePassword, a failure here shows no message; it only
            // closes the dialog.
            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

}
