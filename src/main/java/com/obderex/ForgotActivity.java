/*
 * Collects an email address and asks the backend to start a password reset. A tap on the reset
 * button runs checkValidation, which shows a snackbar for an empty field or else calls getForgot.
 * getForgot checks connectivity, shows the shared blocking progress dialog, sends the email as a
 * JSON body and handles the reply in the Retrofit callback. On success the server's message is
 * shown and the screen closes three seconds later, while the sign-in button closes it at once.
 */
package com.obderex;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.ActivityForgotPasswordBinding;
import com.obderex.hidekeywboard.HideKeyboard;
import com.obderex.model.DefaultResponse;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Tag for the log line written when the request fails outright.
     */
    private static String TAG = "ForgotActivity";
    private ActivityForgotPasswordBinding binding;
    private AppCompatActivity mActivity;
    /**
     * Created once in onCreate and reused by every request; being non-cancelable, it stays up
     * until one of the callbacks dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding is what the click handlers and callbacks later read the email
        // field and snackbar anchor from.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_forgot_password);
        mActivity = this;

        setDataUi();

        // Setup the auto hide keyboard UI
        HideKeyboard.setupUI(binding.mainScroll,mActivity);

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
    }

    private void setDataUi()
    {
        binding.btnSignIn.setOnClickListener(this);
        binding.btnForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Both buttons share this activity as their listener (set in setDataUi), so the view id
        // decides the action.
        switch (view.getId())
        {
            case R.id.btn_forgot_password:
                checkValidation();
                break;

            case R.id.btn_sign_in:
                finish();
                break;
        }
    }

    private void checkValidation()
    {
        if(binding.email.getText().toString().trim().isEmpty())
        {
            Snackbar snackbar = Snackbar.make(binding.mainScroll, getString(R.string.msg_invalid_email), Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            binding.email.requestFocus();
        }

        else {
            getForgot();
        }
    }


    private void getForgot()
    {
        // Without connectivity an alert is shown and neither the dialog nor the request is
        // started, so nothing needs dismissing.
        if(!CheckInternetConection.isInternetConnection(mActivity))
        {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        // Shown only if not already visible, so it is never shown twice.
        if(progressDialog!=null&&!progressDialog.isShowing())
            progressDialog.show();

        // json body
        JSONObject json_body = new JSONObject();
        try {
            json_body.put("email",binding.email.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // request body
        MyApplication.getInstance().getAPIInterface().forget_password(RestService.requestBodyJsonObject(""+json_body)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // Each callback dismisses the dialog first, so it closes whatever the outcome.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // A non-2xx HTTP status goes to the else branch; a 2xx reply without a parsable
                // body shows nothing.
                if (response.isSuccessful()) {
                    DefaultResponse body = response.body();
                    if (body != null) {
                        // The server's own success flag picks the branch, and its message text is
                        // shown in both cases.
                        if(body.isSuccess())
                        {
                            Snackbar.make(binding.mainScroll,body.getMessage(),Snackbar.LENGTH_LONG).show();

                            // finish is delayed by 3000 ms so the long snackbar stays readable
                            // before the screen closes; the no-argument Handler posts to the
                            // looper of the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },3000);

                        }else {
                            Snackbar.make(binding.mainScroll,body.getMessage(),Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Snackbar.make(binding.mainScroll,"Connection error.",Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // Reached when no HTTP response arrived at all; the throwable itself is not
                // logged.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Snackbar.make(binding.mainScroll,"Network failure",Snackbar.LENGTH_LONG).show();
                Log.e(TAG, "onFailure->>"  );
            }
        });
    }
}
