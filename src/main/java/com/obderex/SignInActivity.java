/*
 * Signs a user in by email and password, or through Facebook or Google, and on success stores the
 * returned user info and opens MainActivity. Email login runs checkValidation and then getLogin,
 * which posts multipart form fields; both social paths fill the shared FB_* fields and social_type
 * and then call SocialLogin, which posts them as JSON. updateToken and an Android ID lookup fill
 * device_gcm_id and m_androidId, which both requests send. onCreate must run setDataUi before
 * registering the Facebook callback, because that is where callbackManager is created.
 */
package com.obderex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.constants.AppLogger;
import com.obderex.databinding.ActivitySigninBinding;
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
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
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

public class SignInActivity extends AppCompatActivity implements View.OnClickListener
{

    private static String TAG = "SignInActivity";
    /**
     * Only used as the request code passed to callbackManager.onActivityResult in the Google
     * result callback.
     */
    private static final int RC_SIGN_IN = 9001;

    private ActivitySigninBinding binding;
    private AppCompatActivity mActivity;

    /**
     * The FB_* fields hold the profile of whichever provider signed in last; handleSignInResult
     * writes Google data into them too, and SocialLogin reads them.
     */
    private String FB_Name="", FB_firstName="", FB_lastName="";
    private String FB_emailId="", FB_Id="", FB_link="";
    private String FB_profile_pic="", FB_gender="", FB_birthday="";
    /**
     * device_gcm_id starts empty and is filled by updateToken; m_androidId stays null until a
     * login request reads it from Settings.Secure.
     */
    private String device_gcm_id="", m_androidId;
    /**
     * Set to "facebook" or "google"; sent as login_type and saved to preferences once a social
     * login succeeds.
     */
    private String social_type="";

    // facebook login
    private LoginButton login_button;
    /**
     * Created in setDataUi, before onCreate registers the Facebook callback with it.
     */
    private CallbackManager callbackManager;

    // google login
    private GoogleSignInClient mGoogleSignInClient;
    private ProgressDialog progressDialog;
    private String currentToken;


    /**
     * Registered in a field initializer, so it happens during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result code other than RESULT_OK, such as a cancelled Google sign-in, is
                    // dropped without a message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // The same result is also passed to the Facebook CallbackManager before
                        // the Google task is read.
                        callbackManager.onActivityResult (RC_SIGN_IN, result.getResultCode(), data);
                        handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
                    }
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin);
        mActivity =this;

        // Must run first: it creates callbackManager, which registerCallback below needs, and
        // tries to fetch the push token.
        setDataUi();

        // facbook login
        login_button = new LoginButton(mActivity);
        login_button.setPermissions(Arrays.asList("public_profile", "email"));

        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                // The dialog is only built at the end of onCreate, hence the null check; it stays
                // up through the Graph request and SocialLogin.
                if(progressDialog!=null &&!progressDialog.isShowing())
                    progressDialog.show();

                final String accessToken = loginResult.getAccessToken().getToken();
                // The expiry Date is turned into its toString text and saved next to the token
                // below.
                String accessTokenExpire = loginResult.getAccessToken().getExpires()+"";

                AppLogger.e("accessTokenExpire",accessTokenExpire);

                // Asks the Graph API for the signed-in user's profile; the lambda runs when
                // executeAsync completes.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {

                            Log.e("Facebook Response",response.toString());

                            try
                            {
                                // A profile without an email is refused: Facebook is logged out,
                                // the dialog closed and a toast shown, with no backend call.
                                if(object.has("email"))
                                {
                                    SharedPreferences preferences=new StorageUtil(mActivity).getSharedPreferences();
                                    preferences.edit().putString("fb_access_token",""+accessToken)
                                            .putString("fb_access_expires",""+accessTokenExpire)
                                            .apply();


                                    FB_Id = object.optString("id");
                                    FB_emailId = object.optString("email");
                                    FB_firstName = object.optString("first_name");
                                    FB_lastName = object.optString("last_name");
                                    FB_gender = object.optString("gender");

                                    social_type="facebook";

                                    // The Facebook session is ended right after the profile is
                                    // copied; the backend login then relies only on the saved
                                    // fields.
                                    LoginManager.getInstance().logOut();
                                    SocialLogin();
                                }
                                else
                                {
                                    LoginManager.getInstance().logOut();
                                    if(progressDialog!=null && progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    MyCustomeToast.showToast(mActivity,getString(R.string.msg_unable_to_login_email_not));
                                }

                            }catch (Exception e){
                                // Any error while reading the profile, for example a null object,
                                // takes the same cleanup path as a missing email but with a
                                // generic message.
                                e.printStackTrace();
                                LoginManager.getInstance().logOut();
                                if(progressDialog!=null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                MyCustomeToast.showToast(mActivity,getString(R.string.msg_getting_some_problem));
                            }
                        });
                Bundle parameters = new Bundle();
                // Comma-separated field list; of the reply, only id, the two names, email and
                // gender are read.
                parameters.putString("fields", "id, first_name, last_name, email, gender, age_range, location");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error only log; the dialog is shown only in onSuccess, so there is
                // nothing to dismiss here.
                AppLogger.e("tag","oncancel");
            }

            @Override
            public void onError(FacebookException error)
            {
                AppLogger.e("tag",error.toString());
            }
        });


        //Google Login integration
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // requestEmail makes the account's email available to handleSignInResult.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        // Non-cancelable, so it stays on screen until a callback dismisses it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);


    }

    private void setDataUi()
    {
        updateToken();
        callbackManager = CallbackManager.Factory.create();

        binding.btnForgotPassword.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        // button2 starts the Facebook flow and button starts the Google flow (see onClick).
        binding.button2.setOnClickListener(this);
        binding.button.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_forgot_password:
                startActivity(new Intent(mActivity, ForgotActivity.class));
                break;

            case R.id.btn_sign_in:
                checkValidation();
                break;

            case R.id.btn_sign_up:
                startActivity(new Intent(mActivity, SignUpActivity.class));
                break;

            case R.id.button:
                // Google sign-in is launched only with connectivity; otherwise an alert is shown
                // instead.
                if(CheckInternetConection.isInternetConnection(mActivity))
                {
                    signIn();
                }
                else
                {
                    DialogClasses.showDialogInternetAlert(mActivity);
                }
                break;

            case R.id.button2:
                if(CheckInternetConection.isInternetConnection(mActivity))
                {
                    // Fires the hidden Facebook LoginButton; its outcome arrives in the callback
                    // registered in onCreate.
                    login_button.performClick();
                }
                else
                    DialogClasses.showDialogInternetAlert(mActivity);
                break;

            default:
                break;
        }
    }

    private void checkValidation()
    {
        // Checks run in order and the first failure wins: empty email, badly formed email, empty
        // password, short password; each shows a snackbar and focuses the field.
        if(binding.email.getText().toString().trim().isEmpty())
        {
            Snackbar snackbar = Snackbar.make(binding.scrollMain, getString(R.string.msg_invalid_email), Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            binding.email.requestFocus();
        }
        else if(!ValidationMethod.isValidEmail(binding.email.getText().toString().trim()))
        {
            Snackbar snackbar = Snackbar.make(binding.scrollMain, getString(R.string.alert_invalid_email), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            binding.email.requestFocus();
        }
        else if(binding.password.getText().toString().trim().isEmpty())
        {
            Snackbar snackbar = Snackbar.make(binding.scrollMain, getString(R.string.msg_password_empty), Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            binding.password.requestFocus();
        }

        else if(binding.password.getText().toString().length()<8)
        {
            Snackbar snackbar = Snackbar.make(binding.scrollMain, getString(R.string.msg_password_tosmall), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            binding.password.requestFocus();
        }

        else {
            getLogin();
        }
    }

    private void getLogin()
    {
        if(!CheckInternetConection.isInternetConnection(mActivity))
        {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        // Retries the push token lookup if it is still empty; getLogin runs on the UI thread here,
        // so runOnUiThread runs updateToken at once, before the map is built.
        if(device_gcm_id.equals(""))
            runOnUiThread(SignInActivity.this::updateToken);


        // The Android ID is read once and kept in m_androidId for later requests; a failure is
        // only logged.
        if(m_androidId==null||m_androidId.trim().equals(""))
        {
            try {
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(progressDialog!=null&&!progressDialog.isShowing())
            progressDialog.show();

        // Each form field is a separate RequestBody keyed by its part name, all with the
        // multipart/form-data media type.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), binding.email.getText().toString().trim()));
        map.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), binding.password.getText().toString().trim()));
        map.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), device_gcm_id));
        map.put("device_type",RequestBody.create(MediaType.parse("multipart/form-data"),"Android"));
        // device_token may still be an empty string here if no push token was available.
        map.put("udid",RequestBody.create(MediaType.parse("multipart/form-data"),m_androidId));

        MyApplication.getInstance().getAPIInterface().login(map).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                try {
                    if (response.isSuccessful()) {
                        ResponseUserLogin body = response.body();
                        if (body != null) {
                            // Success stores the user info, saves login_type as "normal", shows
                            // the server message and replaces this screen with MainActivity.
                            if (body.isSuccess()) {
                                new StorageUtil(mActivity).storeUserInfo(body.getUsreInfo());
                                SharedPreferences preferences = new StorageUtil(mActivity).getSharedPreferences();
                                preferences.edit().putString("login_type", "normal").apply();

                                Toast.makeText(SignInActivity.this, "" + body.getMessage(), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(mActivity, MainActivity.class));
                                finish();

                            } else {
                                Snackbar.make(binding.scrollMain, body.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                            }
                        } else {
                            // A 2xx reply with no body is only logged; the user just sees the
                            // dialog close.
                            Log.e("body", "null");
                        }

                    } else {
                        Log.e("response", "false");
                        Snackbar.make(binding.scrollMain, "Connection error.", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply is logged only.
                    e.printStackTrace();
                    Log.e("response", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                Log.e("response", "" + t.getMessage());
                // The throwable's message goes straight into the snackbar; a null message shows as
                // the text "null".
                Snackbar.make(binding.scrollMain, "" + t.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();

            }
        });
    }


    private void SocialLogin()
    {
        // Reached from the Facebook Graph callback, where the dialog is already up, and from
        // handleSignInResult, where it is not yet.
        progressDialog.show();

        // Same push token and Android ID refill as in getLogin, since this request sends both
        // values too.
        if(device_gcm_id.equals(""))
            runOnUiThread(SignInActivity.this::updateToken);


        if(m_androidId==null||m_androidId.trim().equals(""))
        {
            try {
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // json body
        JSONObject json_body = new JSONObject();
        try
        {
            // Google data travels under the same keys as Facebook data, so for example the Google
            // account id goes in fb_id; login_type tells the server which provider it came from.
            json_body.put("fb_id", FB_Id);
            json_body.put("first_name", FB_firstName);
            json_body.put("email", FB_emailId);
            json_body.put("last_name", FB_lastName);
            json_body.put("login_type", social_type);
            json_body.put("device_token", device_gcm_id);
            json_body.put("device_type", "Android");
            json_body.put("udid", m_androidId);
        }
        catch (JSONException e)
        {
            progressDialog.dismiss();
            e.printStackTrace();
        }

        Log.e("jsb", "" + json_body);

        // request body
        MyApplication.getInstance().getAPIInterface().sociallogin(RestService.requestBodyJsonObject(""+json_body)).enqueue(new Callback<ResponseUserLogin>() {
            @Override
            public void onResponse(Call<ResponseUserLogin> call, Response<ResponseUserLogin> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                try
                {
                    if (response.isSuccessful())
                    {
                        ResponseUserLogin body = response.body();
                        if (body != null)
                        {
                            // Success saves the user info and the provider as login_type, then
                            // opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and calls
                            // finishAffinity, closing this activity and those below it in the task
                            // with the same affinity.
                            if (body.isSuccess())
                            {
                                Snackbar.make(binding.mainLayout,body.getMessage(),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();

                                new StorageUtil(mActivity).storeUserInfo(body.getUsreInfo());
                                SharedPreferences preferences=new StorageUtil(mActivity).getSharedPreferences();
                                preferences.edit().putString("login_type",social_type).apply();

                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finishAffinity();
                            }
                            else
                                {
                                Snackbar.make(binding.mainLayout,body.getMessage(),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                            }
                        }
                        else
                        {
                            // A 2xx reply with no body shows the HTTP status message instead.
                            Snackbar.make( binding.mainLayout,response.message(),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                        }
                    }
                    else
                    {
                        // A non-2xx status and any exception below both show the generic problem
                        // message.
                        Snackbar.make(binding.mainLayout,""+getResources().getString(R.string.msg_getting_some_problem),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Snackbar.make(binding.mainLayout,""+getResources().getString(R.string.msg_getting_some_problem),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseUserLogin> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Log.e("response", "" + t.getMessage());
                // Finds main_layout by id, the same view the binding exposes as mainLayout.
                Snackbar.make(findViewById(R.id.main_layout), "" + t.getMessage(), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();

            }
        });
    }


    private void updateToken()
    {
        // Fetches only while the cached token is empty, so once a token is held later calls do
        // nothing.
        if(device_gcm_id.equals(""))
        {
            // On the UI thread this assignment runs immediately, so the log line below sees the
            // new value; called from another thread, it runs later and the log shows the old
            // value.
            runOnUiThread(() -> device_gcm_id = MyFcmListenerService.getCurrentToken());
            Log.e(TAG, "currentFirebaseToken:::" + device_gcm_id);
        }
    }


    private void signIn() {

        // The result returns through googleSignInLauncher, which calls handleSignInResult only on
        // RESULT_OK.
        googleSignInLauncher.launch(mGoogleSignInClient.getSignInIntent());
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        try {
            // getResult throws ApiException when the sign-in task failed; that case is only logged
            // and SocialLogin is not called.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null)
            {
                // Google values reuse the FB_* fields; gender is cleared because none is read from
                // the account, and a missing photo gives the text "null".
                FB_Name = account.getDisplayName();
                FB_firstName = account.getGivenName();
                FB_lastName = account.getFamilyName();
                FB_Id = account.getId();
                FB_emailId = account.getEmail();
                FB_gender = "";
                FB_profile_pic = account.getPhotoUrl()+"";
            }

            // SocialLogin runs even when account is null, in which case the FB_* fields keep their
            // earlier values.
            social_type = "google";
            SocialLogin();

        } catch (ApiException e) {
            // Sign In was unsuccessful
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

}
