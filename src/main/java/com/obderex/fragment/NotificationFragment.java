/*
 * Lists the signed-in user's notifications and lets the user delete one or open its link. onCreate
 * reads the stored user and builds a shared progress dialog. onCreateView shows toolbar_view with
 * the "NOTIFICATIONS" subtitle, hides the more icon and looks up the list and empty-state views.
 * onStart then calls getData, so the list reloads each time the fragment starts. getData posts the
 * user id and passes a non-empty result to initializeUI, which binds a NotificationAdapter. Item
 * clicks reach onClick with a tag on the view; a delete goes through a confirmation dialog to
 * deleteItemFetch, which on success removes the local entry and reloads through getData.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.adapter.NotificationAdapter;
import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.model.DefaultResponse;
import com.obderex.model.ModelUser;
import com.obderex.model.NotificationData;
import com.obderex.model.ResponseNotificationList;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.storage.StorageUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements View.OnClickListener {


    private String TAG = "NotificationFragment";
    private View rootView;
    private ImageView more;
    private TabLayout tabs, sub_tabs;
    /**
     * Loaded once in onCreate; getData and deleteItemFetch both call getId on it, so it must be
     * non-null before onStart runs.
     */
    private ModelUser modelUser;

    private int cardsCounter = 0;
    private Activity mActivity;

    private ProgressDialog progressDialog, mProgressDialog;
    private TextView not_found;

    private RecyclerView recyclerView;
    private NotificationAdapter notificationAdapter;
    /**
     * Backs the adapter; the positions stored in delete tags index into this list, and
     * deleteItemFetch reads from and removes from it.
     */
    private ArrayList<NotificationData> notificationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        StorageUtil storageUtil = new StorageUtil(mActivity);
        modelUser = storageUtil.getUserInfo();


        // One dialog per fragment instance, shared by the list and delete requests; it is
        // cancelable, so back can dismiss it while a request is still running.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(true);

        Log.e(TAG, "NotificationFragment-->onCreate()");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.notification_fragment, container, false);


        // Only toolbar_view is shown here; main_toolbar and toolbar_view_2, which the news and
        // offer screens change, are left as they are.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle)).setText("NOTIFICATIONS");
        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);
        // INVISIBLE, unlike GONE, keeps the icon's space in the toolbar layout.
        more.setVisibility(View.INVISIBLE);


        // The views must be looked up before any response arrives, because both callbacks use
        // not_found and recyclerView; getData runs only from onStart, which comes after
        // onCreateView.
        setDataUI();

        Log.e(TAG, "NotificationFragment-->onCreateView()");
        return rootView;
    }

    private void setDataUI() {

        not_found = rootView.findViewById(R.id.not_found);
        recyclerView = rootView.findViewById(R.id.recyclerView);


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onStart() {
        super.onStart();

        // onStart follows onCreateView, so the views already exist; the list reloads on every
        // start, for example when returning from the browser opened by a link.
        getData();
        Log.e(TAG, "NotificationFragment-->onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(TAG, "NotificationFragment-->onStop()");

    }

    /**
     * Fetches the notification list for the stored user; with no connection it shows the internet
     * alert and sends nothing.
     */
    private void getData() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }


        HashMap<String, String> map = new HashMap<>();

        // The id is sent as a string form field under the key user_id.
        map.put("user_id", String.valueOf(modelUser.getId()));

        MyApplication.getInstance().getAPIInterface().notifications_list(map).enqueue(new Callback<ResponseNotificationList>() {
            @Override
            public void onResponse(Call<ResponseNotificationList> call, Response<ResponseNotificationList> response) {

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // There are three outcomes: a non-empty list shows the RecyclerView; a 2xx
                // response with a null body, a null list or an empty list shows not_found; any
                // non-2xx response shows a toast and leaves the views unchanged.
                if (response.isSuccessful()) {
                    ResponseNotificationList responseNotificationList = response.body();
                    if (responseNotificationList != null && responseNotificationList.getResponcenotificationdat() != null && responseNotificationList.getResponcenotificationdat().size() > 0) {

                        not_found.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        initializeUI(responseNotificationList.getResponcenotificationdat());

                    } else {
                        not_found.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }


                } else {
                    Toast.makeText(mActivity, mActivity.getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
                }
                Log.e(TAG, response.toString());
            }

            @Override
            public void onFailure(Call<ResponseNotificationList> call, Throwable t) {
                Log.e(TAG, "OnFailure");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());

            }
        });
    }

    /**
     * Copies the server list into a new list owned by this fragment, which deleteItemFetch later
     * indexes and shrinks.
     */
    private void initializeUI(ArrayList<NotificationData> responcenotificationdat) {
        notificationData = new ArrayList<>();
        if (notificationData.size() > 0) {
            notificationData.clear();
        }

        notificationData.addAll(responcenotificationdat);

        // A fresh layout manager and adapter are installed on every load. Nested scrolling is
        // turned off so the RecyclerView does not take part in nested scrolling with a parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        notificationAdapter = new NotificationAdapter(notificationData, NotificationFragment.this, mActivity);
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void onClick(View v) {
        // The tag's type depends on the clicked view: delete_layout carries an Integer position
        // and url carries the NotificationData itself; a tag of any other type makes the cast
        // throw ClassCastException.
        int id = v.getId();


        if (id == R.id.delete_layout) {
            final int pos = (int) v.getTag();
            showDialogDelete(mActivity, pos);
        } else if (id == R.id.url) {
            NotificationData clickedNotification = (NotificationData) v.getTag();
            // A null or empty url is ignored; otherwise ACTION_VIEW lets the system choose a
            // handler, and startActivity throws ActivityNotFoundException if none exists.
            if (clickedNotification.getUrl() != null && !clickedNotification.getUrl().isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickedNotification.getUrl())));
            }
        }

    }

    /**
     * The parameter shadows the field of the same name. Because setCancelable(false) blocks back
     * and outside taps, only the Yes button starts the delete, and No just closes the dialog.
     */
    private void showDialogDelete(Activity mActivity, final int poss) {

        String mess = mActivity.getString(R.string.alert_want_to_delete);
        String yes = mActivity.getString(R.string.yes);
        String no = mActivity.getString(R.string.no);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(mess)
                .setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        deleteItemFetch(poss);
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * pos must be a valid index into notificationData at the time of the call, or get throws
     * IndexOutOfBoundsException. A JSONException is only printed, and the request is still sent.
     */
    private void deleteItemFetch(final int pos) {

        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", modelUser.getId());
            jsonObject.put("notification_id", notificationData.get(pos).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is turned into a string and wrapped as the request body by
        // RestService.requestBodyJsonObject.
        MyApplication.getInstance().getAPIInterface().delete_notification(RestService.requestBodyJsonObject(String.valueOf(jsonObject))).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.isSuccessful()) {

                    DefaultResponse defaultResponse = response.body();

                    if (defaultResponse != null) {
                        if (defaultResponse.isSuccess()) {
                            // The entry is removed locally, then getData refetches the whole list
                            // and rebuilds the adapter. For example, deleting position 2 of 5
                            // leaves 4 entries until the server's fresh list replaces them.
                            notificationData.remove(pos);
                            getData();
                        } else {
                            // When the server refuses the delete, its own message is shown and the
                            // list stays as it is.
                            Toast.makeText(mActivity, defaultResponse.getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // A transport failure closes the dialog and shows a fixed "Network failure" toast.
                Toast.makeText(mActivity, "Network failure", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
