/*
 * Fetches contact data from the backend and hands the result to a listener. The caller checks
 * connectivity first and shows an alert when offline; otherwise the request is enqueued through
 * the shared API interface. The Retrofit response goes to the UserDataFetchInterface given to the
 * constructor, while failures are only logged.
 */
package com.obderex.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.obderex.appController.MyApplication;
import com.obderex.model.ResponseContact;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataFetchClass {
    private Context context;
    private String userID;
    private ProgressDialog progressDialog;
    private UserDataFetchInterface userDataFetchInterface;

    public UserDataFetchClass(Context context, UserDataFetchInterface userDataFetchInterface) {
        this.context = context;
        this.userID = userID;
        this.userDataFetchInterface = userDataFetchInterface;
    }

    /**
     * Uses the context argument rather than the field. When offline, only the alert is shown, and
     * the listener is never called.
     */
    public void getUserData(Context context){
        if (!CheckInternetConection.isInternetConnection(context)){
            DialogClasses.showDialogInternetAlert(context);
        }else {
            Call<ResponseContact> call = MyApplication.getInstance().getAPIInterface().contact_data_from_backend();
            // enqueue returns at once, and on Android Retrofit delivers the callbacks on the main
            // thread.
            call.enqueue(new Callback<ResponseContact>() {
                @Override
                public void onResponse(Call<ResponseContact> call, Response<ResponseContact> response) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // onResponse also fires for HTTP error statuses, so the listener must check
                    // isSuccessful before reading the body, which is null on errors.
                    userDataFetchInterface.getUserData(response);

                    Log.e("UserDataFetchClass", response.toString());
                }

                @Override
                public void onFailure(Call<ResponseContact> call, Throwable t) {
                    Log.e("UserDataFetchClass", "OnFailure");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("response", t.getMessage() + "");
                }
            });
        }
    }
}
