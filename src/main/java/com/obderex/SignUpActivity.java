/*
 * Signs a new user up, either from the form on this screen or through a Facebook or Google
 * account, and then opens MainActivity. The form path runs onClick, checkValidation and
 * registerUserGo, which posts the fields as multipart parts. The social path fills the shared FB_*
 * fields and social_type from a Facebook Graph reply or a Google sign-in result and hands them to
 * SociaLogin, which posts a JSON body. Both requests carry the push token in device_gcm_id and the
 * device id in m_androidId, each refilled just before sending when still empty, and both save the
 * returned user info through StorageUtil.
 */
package com.obderex;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.constants.AppLogger;
import com.obderex.counrty_code.CountryCodePicker;
import com.obderex.databinding.ActivitySignupBinding;
import com.obderex.hidekeywboard.HideKeyboard;
import com.obderex.model.ResponseUserLogin;
import com.obderex.services.MyFcmListenerService;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.staticmethod.MyCustomeToast;
import com.obderex.staticmethod.ValidationMethod;
import com.obderex.storage.StorageUtil;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private static String TAG = SignUpActivity.class.getSimpleName();

    private ActivitySignupBinding binding;


    /**
     * Custom country picker from the layout; checkValidation reads the selected dialing code and
     * country name code from it right before registration.
     */
    CountryCodePicker countryCodePicker;
    /**
     * Filled only by checkValidation and sent as country_code and country_name, so both stay null
     * until the form passes validation.
     */
    String counrty_code, counrty_name;
    /**
     * Request code passed with every READ_PHONE_STATE permission request made from this screen.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1100;
    /**
     * Request code for the Google sign-in activity; onActivityResult uses it to route that result
     * to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 9001;

    private AppCompatActivity mActivity;

    /**
     * Holds the permission rationale dialog built by dialogReadPhoneState.
     */
    private AlertDialog alertDeviceInfo;

    /**
     * Shared by the form and both social flows: it is shown before a request and dismissed in each
     * Retrofit callback, and it is not cancelable, so the back key does not close it while a call
     * runs.
     */
    private ProgressDialog progressDialog;

    /**
     * Settings.Secure.ANDROID_ID, sent as udid; it starts empty and is read again by
     * registerUserGo and SociaLogin whenever it is still null or blank.
     */
    private String m_androidId = "";
    /**
     * Push token sent as device_token; an empty string means no token yet, which is the test
     * updateToken, registerUserGo and SociaLogin make.
     */
    private String device_gcm_id = "";


    /**
     * Created in code rather than taken from the layout; the visible facebook_login button clicks
     * it programmatically to start the Facebook login.
     */
    private LoginButton login_button;
    /**
     * Created in setDataUi and fed every activity result in onActivityResult, which is how the
     * LoginButton callback receives the login outcome.
     */
    private CallbackManager callbackManager;
    /**
     * Shared by the Facebook and Google flows: the Graph reply or the Google account fills these,
     * and SociaLogin sends the id, names and email from them.
     */
    private String FB_Name = "";
    private String FB_firstName = "";
    private String FB_lastName = "";
    private String FB_emailId = "";
    private String FB_Id = "";
    private String FB_link = "";
    private String FB_profile_pic = "";
    private String FB_gender = "";
    private String FB_birthday = "";
    /**
     * Either "facebook" or "google", set just before SociaLogin; it goes out as login_type and is
     * saved under the same key after a successful social login.
     */
    private String social_type = "";
    /**
     * Auto-managed through enableAutoManage, so it connects and disconnects with this activity's
     * lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;

    private String currentToken;


    /**
     * Builds the screen, then wires the Facebook and Google logins. registerCallback needs the
     * callbackManager that setDataUi creates, so setDataUi has to run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        mActivity = this;

        setDataUi();
        checkDevicePermission();

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
        HideKeyboard.setupUI(binding.mainLayout, mActivity);


        // Facebook Login
        login_button = new LoginButton(mActivity);
        login_button.setReadPermissions(Arrays.asList("public_profile", "email"));
        // The callback only receives the access token; a Graph "me" request then fetches the
        // profile, and only a reply that contains an email goes on to SociaLogin.
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                // The dialog is first shown here, on success, so onCancel and onError below have
                // nothing to dismiss.
                if (progressDialog != null && !progressDialog.isShowing())
                    progressDialog.show();

                final String accessToken = loginResult.getAccessToken().getToken();
                // getExpires returns a Date, turned into its string form for logging and storage.
                final String accessTokenExpire = "" + loginResult.getAccessToken().getExpires();

                AppLogger.e("accessTokenExpire", accessTokenExpire);

                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {

                                Log.e("Facebook Response", response.toString());


                                try {
                                    // Without an email the account is logged out and rejected with
                                    // a message. A null object throws here and lands in the catch
                                    // block, which also logs out and dismisses the dialog.
                                    if (object.has("email")) {
                                        // Storing the Facebook Access Token in Shared Preference
                                        new StorageUtil(mActivity).getSharedPreferences().edit()
                                                .putString("fb_access_token", "" + accessToken)
                                                .putString("fb_access_expires", "" + accessTokenExpire)
                                                .apply();


                                        FB_Id = object.optString("id");
                                        FB_emailId = object.optString("email");
                                        FB_firstName = object.optString("first_name");
                                        FB_lastName = object.optString("last_name");
                                        FB_gender = object.optString("gender");
                                        social_type = "facebook";

                                        // Clears the SDK's current login right after copying the
                                        // data; the server call uses only the copied fields.
                                        LoginManager.getInstance().logOut();
                                        SociaLogin();
                                    } else {
                                        LoginManager.getInstance().logOut();
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                        MyCustomeToast.showToast(mActivity, getString(R.string.msg_unable_to_login_email_not));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LoginManager.getInstance().logOut();
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    MyCustomeToast.showToast(mActivity, getString(R.string.msg_getting_some_problem));
                                }
                            }

                        });
                Bundle parameters = new Bundle();
                // Asks the Graph API for just these profile fields; of them only id, names, email
                // and gender are read back above.
                parameters.putString("fields", "id, first_name, last_name, email, gender, age_range, location");
                request.setParameters(parameters);
                request.executeAsync();


            }

            // Cancel and error are only logged; no message reaches the user.
            @Override
            public void onCancel() {
                AppLogger.e("tag", "oncancel");

            }

            @Override
            public void onError(FacebookException error) {
                AppLogger.e("tag", error.toString());
            }
        });


        // Google Login
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();


        // enableAutoManage with this activity as listener sends connection failures to
        // onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // This second dialog replaces the one created above; the callbacks read the field when
        // they run, so they all use this instance.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Prepares state that onCreate depends on: it tries to fill the push token, creates the
     * Facebook CallbackManager and attaches the four button listeners.
     */
    private void setDataUi() {

        updateToken();
        callbackManager = CallbackManager.Factory.create();

        binding.btnSignUp.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.facebookLogin.setOnClickListener(this);
        binding.googleLogin.setOnClickListener(this);


        countryCodePicker = findViewById(R.id.country_code);


        // Reached from onCreate on the main thread, so runOnUiThread runs this at once, and its
        // result replaces whatever updateToken just stored, even with an empty value.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                device_gcm_id = MyFcmListenerService.refereshedToken();
            }
        });
    }

    /**
     * Routes the four buttons: sign in closes this screen, sign up validates the form, and both
     * social buttons first check for a connection and otherwise show the internet alert instead of
     * starting a login.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_sign_in:
                finish();
                break;

            case R.id.btn_sign_up:

                checkValidation();
                break;

            case R.id.facebook_login:
                if (CheckInternetConection.isInternetConnection(mActivity)) {
                    login_button.performClick();
                } else {
                    DialogClasses.showDialogInternetAlert(mActivity);
                }
                break;

            case R.id.google_login:
                if (CheckInternetConection.isInternetConnection(mActivity)) {
                    signIn();
                } else {
                    DialogClasses.showDialogInternetAlert(mActivity);
                }
                break;
        }
    }


    /**
     * Asks for READ_PHONE_STATE when it is missing, showing the rationale dialog first if Android
     * says one is due. Only when the permission is already granted does it read ANDROID_ID here;
     * otherwise registerUserGo or SociaLogin reads it later.
     */
    private void checkDevicePermission() {
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.READ_PHONE_STATE)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                dialogReadPhoneState(false);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
            }
        } else {
            try {
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the permission dialog. With from_result true, OK opens this app's system settings
     * page in a new task kept out of history and recents; with false, OK requests the permission
     * again. Cancel closes the whole screen. In this class it is only called with false.
     */
    private void dialogReadPhoneState(boolean from_result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_phone_state_service));

        builder.setMessage(getString(R.string.msg_device_service_permission))
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (from_result) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(mActivity,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        alertDeviceInfo = builder.create();
        alertDeviceInfo.show();

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a snackbar and
     * focusing that field: name, email present, phone present, phone at least 7 characters, email
     * format, password present, password at least 8 characters, password equal to its
     * confirmation. Values are trimmed first, so " 1234567 " counts as 7 characters and a password
     * of only spaces counts as empty.
     */
    private void checkValidation() {
        if (binding.fullName.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollName, getString(R.string.alert_empty_firstname), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.fullName.requestFocus();
        } else if (binding.email.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollName, getString(R.string.msg_invalid_email), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.email.requestFocus();
        } else if (binding.phoneNumber.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollName, getString(R.string.msg_hint_phone_no), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.phoneNumber.requestFocus();
        } else if (binding.phoneNumber.getText().toString().trim().length() < 7) {
            Snackbar.make(binding.scrollName, getString(R.string.valid_user_phone_no), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.phoneNumber.requestFocus();
        } else if (!ValidationMethod.isValidEmail(binding.email.getText().toString().trim())) {
            Snackbar.make(binding.scrollName, getString(R.string.alert_invalid_email), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            binding.email.requestFocus();
        } else if (binding.password.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollName, getString(R.string.msg_password_empty), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.password.requestFocus();
        } else if (binding.password.getText().toString().trim().length() < 8) {
            Snackbar.make(binding.scrollName, getString(R.string.msg_password_tosmall), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.password.requestFocus();
        } else if (!binding.password.getText().toString().trim().equals(binding.confirmPassword.getText().toString().trim())) {
            Snackbar.make(binding.scrollName, getString(R.string.msg_password_notequal), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            // A mismatch puts focus on the password field, not on the confirmation.
            binding.password.requestFocus();
        }  else {
            String fullName=binding.fullName.getText().toString().trim();
            // The first space-separated word becomes the first name and everything after it,
            // trimmed, the last name: "Ana Maria Lopez" gives "Ana" and "Maria Lopez", "Ana
            // Lopez" gives "Ana" and "Lopez", and a single word gives an empty last name.
            finalFirstName = fullName.split(" ")[0]; // get first word from edittextfield.
            finalLastName = fullName.substring(finalFirstName.length()).trim();
            Log.e(TAG, "finalFirstName:" + finalFirstName + "," + "finalLastName:" + finalLastName);
            // These must be set before registerUserGo, which sends them as country_code and
            // country_name.
            counrty_code = countryCodePicker.getSelectedCountryCodeWithPlus();
            counrty_name = countryCodePicker.getSelectedCountry().nameCode.toUpperCase();
            registerUserGo();
        }
    }


    /**
     * Written by checkValidation and read by registerUserGo when it builds the request.
     */
    String finalFirstName = "";
    String finalLastName = "";

    /**
     * Sends the validated form to the register endpoint. It refreshes the push token and device id
     * if they are still empty, shows the progress dialog, and posts every value as a
     * multipart/form-data part keyed by the server's field name.
     */
    private void registerUserGo() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        // registerUserGo is reached from a click on the main thread, where runOnUiThread runs the
        // Runnable at once, so any token updateToken obtains is stored before the parts are built.
        if (device_gcm_id.equals("")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateToken();
                }
            });

        }

        // Repeated here because checkDevicePermission reads ANDROID_ID only when READ_PHONE_STATE
        // was already granted.
        if (m_androidId == null || m_androidId.trim().equals("")) {
            try {
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();


        JSONObject jsonObject = new JSONObject();

        HashMap<String, RequestBody> data = new HashMap<>();
        data.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), finalFirstName));
        data.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), finalLastName));
        data.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), binding.password.getText().toString().trim()));
        data.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), binding.email.getText().toString().trim()));
        data.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), binding.phoneNumber.getText().toString().trim()));
        data.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
        // An empty device_gcm_id is still sent, as an empty part.
        data.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), device_gcm_id));
        data.put("udid", RequestBody.create(MediaType.parse("multipart/form-data"), m_androidId));
        data.put("country_name", RequestBody.create(MediaType.parse("multipart/form-data"), counrty_name));
        data.put("country_code", RequestBody.create(MediaType.parse("multipart/form-data"), counrty_code));

        Log.e(TAG, "data" + data);


        // Retrofit delivers both callbacks on the main thread, so they can touch the views and the
        // dialog directly.
        MyApplication.getInstance().getAPIInterface().register(data).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    // Success needs an HTTP 2xx status, a non-null body and isSuccess() true. A
                    // null body is only logged and leaves the user without a message; a non-2xx
                    // status shows a fixed connection error.
                    if (response.isSuccessful()) {
                        ResponseUserLogin responseUserLogin = response.body();

                        if (responseUserLogin != null) {
                            if (responseUserLogin.isSuccess()) {


                                Snackbar.make(binding.scrollName, responseUserLogin.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                                new StorageUtil(mActivity).storeUserInfo(responseUserLogin.getUsreInfo());
                                Log.e(TAG, "body received:" + responseUserLogin.getUsreInfo());
                                // The server message stays on screen for 3000 ms before
                                // MainActivity starts; the flags start it in a new, cleared task,
                                // so back does not return here.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(mActivity, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 3000);

                            } else {
                                Snackbar.make(binding.scrollName, responseUserLogin.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                            }

                        } else {
                            Log.e("body", "null");
                        }
                    } else {
                        Log.e("response", "false");
                        Snackbar.make(binding.scrollName, "Connection error.", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("response", "" + ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Log.e("response", "" + t.getMessage());
                // "" + t.getMessage() shows the text "null" when the throwable carries no message.
                Snackbar.make(binding.scrollName, "" + t.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            }
        });
    }


    /**
     * Opens Google's account chooser; the result comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    private void signIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
    }

    private void getToken() {
        currentToken = MyFcmListenerService.getCurrentToken();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentToken = MyFcmListenerService.getCurrentToken();
            }
        });


        if (currentToken.equals("")) {
            currentToken = MyFcmListenerService.getCurrentToken();
            device_gcm_id = currentToken;
        }
        device_gcm_id = currentToken;
    }


    /**
     * Sends the social profile held in the FB_* fields and social_type to the social login
     * endpoint as JSON. Both the Facebook Graph callback and handleSignInResult call it after
     * filling those fields, so the account id goes out as fb_id for Google accounts too.
     */
    private void SociaLogin() {

        // Already showing on the Facebook path; on the Google path it is first shown here.
        progressDialog.show();

        // When this runs off the main thread, the Runnable is only posted and may finish after the
        // JSON below has been built.
        if (device_gcm_id.equals("")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateToken();
                }
            });
        }



        if (m_androidId == null || m_androidId.trim().equals("")) {
            try {
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }




        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fb_id", FB_Id);
            jsonObject.put("first_name", FB_firstName);
            jsonObject.put("email", FB_emailId);
            jsonObject.put("last_name", FB_lastName);
            jsonObject.put("login_type", social_type);
            jsonObject.put("device_token", device_gcm_id);
            jsonObject.put("device_type", "Android");
            jsonObject.put("udid", m_androidId);

        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }

        Log.e("jsb", jsonObject.toString());


        MyApplication.getInstance().getAPIInterface().sociallogin(RestService.requestBodyJsonObject("" + jsonObject)).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        ResponseUserLogin loginModel = response.body();

                        if (loginModel != null) {
                            // Besides the user info, the provider name is saved under login_type.
                            // finishAffinity closes this activity and the ones below it in the
                            // task, leaving MainActivity on top.
                            if (loginModel.isSuccess()) {

                                Snackbar.make(binding.mainLayout, loginModel.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                                new StorageUtil(mActivity).storeUserInfo(loginModel.getUsreInfo());
                                // Storing the login type to the Shared Preferences
                                new StorageUtil(mActivity).getSharedPreferences().edit().putString("login_type", social_type).apply();
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finishAffinity();


                            } else {
                                Snackbar.make(binding.mainLayout, loginModel.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();


                            }
                        } else {
                            // With a 2xx status but no body, the HTTP reason phrase from
                            // response.message() is shown.
                            Snackbar.make(binding.mainLayout, response.message(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();

                        }
                    } else {
                        Snackbar.make(binding.mainLayout, "" + getResources().getString(R.string.msg_getting_some_problem), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(binding.mainLayout, "" + getResources().getString(R.string.msg_getting_some_problem), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                Log.e("response", "" + t.getMessage());
                // Same view as binding.mainLayout, found by its id.
                Snackbar.make(findViewById(R.id.main_layout), "" + t.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();

            }
        });



    }

    /**
     * Receives connection failures of the auto-managed Google client registered in onCreate; they
     * are ignored here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Every result goes to the Facebook CallbackManager first, which is how the LoginButton
     * callback registered in onCreate gets its outcome; only RC_SIGN_IN results are then read as
     * Google sign-in results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    /**
     * On success the Google account's fields are copied into the same FB_* fields the Facebook
     * flow uses, gender is cleared, and SociaLogin runs with social_type "google". A failed result
     * does nothing and shows no message. If getSignInAccount returns null, the fields keep their
     * earlier values and SociaLogin still runs.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully, log in with the Google account.
            GoogleSignInAccount acct = result.getSignInAccount();

            if (acct != null) {
                FB_Name = acct.getDisplayName();
                FB_firstName = acct.getGivenName();
                FB_lastName = acct.getFamilyName();
                FB_Id = acct.getId();
                FB_emailId = acct.getEmail();
                FB_gender = "";
                // Concatenating a null photo Uri stores the text "null".
                FB_profile_pic = "" + acct.getPhotoUrl();
            }

            social_type = "google";
            SociaLogin();
        }
    }

    /**
     * Fetches the current push token only while device_gcm_id is empty. Every caller in this class
     * runs on the main thread or inside a Runnable already on it, so the lambda runs at once and
     * the log shows the new value.
     */
    private void updateToken() {
        if (device_gcm_id.equals("")) {
            runOnUiThread(() -> device_gcm_id = MyFcmListenerService.getCurrentToken());
            Log.e(TAG, "currentFirebaseToken:::" + device_gcm_id);
        }
    }

}
