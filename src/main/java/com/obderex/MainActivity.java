/*
 * This activity is the signed-in home screen. A side drawer and a bottom tab bar each swap
 * fragments into the container through showFragment, and onBackPressed pops that stack or asks to
 * exit. At creation it loads the stored user, asks the user-data fetcher for contact lists, which
 * return in getUserData, requests call permission and fetches general settings that may prompt an
 * update. On each start it registers a broadcast receiver and polls the push token each second
 * until it is non-empty, then reports it to the server; a failed or deleted-account reply forces a
 * local logout.
 */
package com.obderex;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.adapter.CallAdapter;
import com.obderex.api.FragmentCommunicator;
import com.obderex.api.RestService;
import com.obderex.api.UserDataFetchClass;
import com.obderex.api.UserDataFetchInterface;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.ActivityMainBinding;
import com.obderex.fragment.AboutFragment;
import com.obderex.fragment.AppointmentFragment;
import com.obderex.fragment.BeforeAfterFragment;
import com.obderex.fragment.BlogFragment;
import com.obderex.fragment.ContactFragment;
import com.obderex.fragment.EditFragment;
import com.obderex.fragment.HomeFragment;
import com.obderex.fragment.NewsFragment;
import com.obderex.fragment.NotificationFragment;
import com.obderex.fragment.OfferFragment;
import com.obderex.fragment.ServiceFragment;
import com.obderex.fragment.TvShowsFragment;
import com.obderex.fragment.VideoTipsFragment;
import com.obderex.hidekeywboard.HideKeyboard;
import com.obderex.model.ContactArrayModel;
import com.obderex.model.DefaultIsDeleteResponse;
import com.obderex.model.DefaultResponse;
import com.obderex.model.LiveLocationModel;
import com.obderex.model.ModelGeneralSetting;
import com.obderex.model.ModelUser;
import com.obderex.model.ResponseContact;
import com.obderex.model.ResponseLiveLocation;
import com.obderex.services.MyFcmListenerService;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.CommonMethods;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.storage.StorageUtil;
import com.facebook.login.LoginManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCommunicator so child fragments can open a screen by index through
 * fragmentContactActivity. It implements UserDataFetchInterface so the fetcher can hand back
 * contact lists through getUserData.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, FragmentCommunicator, UserDataFetchInterface {

    private ImageView icon_menu;
    private DrawerLayout drawer;
    private ImageView iv_back;

    private LinearLayout ll_home_tab;
    private LinearLayout ll_call_us_tab;
    private LinearLayout ll_website_tab;
    private LinearLayout ll_live_location_tab;

    private TextView txt_live;
    private TextView txt_location;

    private TextView tv_home_tab;
    private TextView txt_call_tab;
    private TextView txt_website_tab;

    private ImageView iv_home_tab;
    private ImageView iv_call_tab;
    private ImageView iv_website_tab;
 
    /**
     * alertCallUsPopup is rebuilt from scratch on every call-us tab tap by showDialogAppointment.
     */
    private AlertDialog alertCallUsPopup, alertLiveLocationPopup;
    private boolean isFromNotification;

    private String City_name = "", Country_name = "", Admin_image, Clinic_name;
    /**
     * Created only when the logout confirmation is accepted. The token and live-location requests
     * show or dismiss it only if it already exists, so before any logout attempt those requests
     * run with no spinner.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code passed to requestPermissions in callPermisition and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;

    private boolean isNotification;
    /**
     * Sent as device_token both by updateDeviceToken and by the logout request.
     */
    private String device_gcm_id = "";
    /**
     * Stays 0 unless an account-deleted broadcast or intent carries "notification_id".
     * LogoutUserNotExit cancels this id, so with no value it cancels notification 0.
     */
    int notificationID = 0;
    /**
     * Last value read from MyFcmListenerService; an empty string makes getToken schedule another
     * read.
     */
    private String currentToken;
    /**
     * Read from Settings.Secure.ANDROID_ID on the first updateDeviceToken that finds it null or
     * blank, then reused as "udid" on later calls.
     */
    private String m_androidId;
    /**
     * Set by getUserData after a successful fetch. While it is null, the call-us dialog shows "No"
     * headers for both lists.
     */
    private ContactArrayModel contactArrayModel;
    /**
     * Loaded once in onCreate from StorageUtil. Its id goes into the token and logout bodies, and
     * its login type decides whether the Facebook session is also ended.
     */
    private ModelUser modelUser;
    /**
     * Owns the contact-list request; it reports back through this activity's getUserData.
     */
    private UserDataFetchClass userDataFetchClass;

    private ActivityMainBinding binding;
    /**
     * Filled by a successful live_Locations reply just before dialogLiveLocation reads it.
     */
    private LiveLocationModel liveLocationModel;

    /**
     * Registered in onStart for an action named by the app_name string and unregistered in onStop,
     * so these pushes are handled only while the activity is started. Any notify_type other than
     * the three cases is ignored. The cases mirror onNewIntent and the checks in onCreate.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("MainActivity", "" + intent);

            // The hasExtra guard matters: a Java switch on a null String throws
            // NullPointerException.
            if (intent.hasExtra("notify_type")) {
                switch (intent.getStringExtra("notify_type")) {

                    case "notify_type_add_notification":

                        isNotification = true;
                        // The notification list gets an empty Bundle as its arguments.
                        NotificationFragment notificationFragment = new NotificationFragment();
                        Bundle bundle = new Bundle();
                        notificationFragment.setArguments(bundle);
                        showFragment(notificationFragment, getSupportFragmentManager());
                        break;

                    case "notify_type_live_location":

                        isNotification = true;
                        live_Locations();
                        break;

                    case "notify_type_account_deleted":

                        // Defaults to 0 when the extra is absent. LogoutUserNotExit later cancels
                        // whatever id is stored here.
                        notificationID = intent.getIntExtra("notification_id", 0);
                        isNotification = true;
                        // The push alone does not sign the user out. getToken re-sends the token,
                        // and only the server's reply to that (failure or is_deleted) triggers
                        // LogoutUserNotExit.
                        getToken();
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before setDataUi, because every findViewById there looks into
        // this content view.
        binding = DataBindingUtil.setContentView(mActivity ,R.layout.activity_main);
        // setDataUi ends by clicking the home tab, so HomeFragment is in place before any
        // notification below replaces it.
        setDataUi();
        modelUser = new StorageUtil(mActivity).getUserInfo();
        // Passes the root drawer layout and the activity to HideKeyboard for keyboard handling.
        HideKeyboard.setupUI(binding.drawerLayout, mActivity);

        userDataFetchClass = new UserDataFetchClass(mActivity, this);
        // Asynchronous; the contact lists arrive later in getUserData, not as a return value.
        userDataFetchClass.getUserData(mActivity);
        callPermisition();
        getGeneralSetting();

        // Handles the case where a notification tap cold-starts the activity. Warm deliveries come
        // through onNewIntent or the receiver instead.
        if (getIntent().hasExtra("notify_type")) {
            if (getIntent().getStringExtra("notify_type").equals("notify_type_add_notification")) {
                NotificationFragment notificationFragment = new NotificationFragment();
                Bundle bundle = new Bundle();
                notificationFragment.setArguments(bundle);
                showFragment(notificationFragment, getSupportFragmentManager());
            }

            if (getIntent().getStringExtra("notify_type").equals("notify_type_live_location")) {
                live_Locations();
            }

            if (getIntent().getStringExtra("notify_type").equals("notify_type_account_deleted")) {
                // Saved so that, if the server confirms deletion, the OK button in
                // LogoutUserNotExit can cancel this same notification.
                notificationID = getIntent().getIntExtra("notification_id", 0);
                getToken();
            }
        }





    }


    /**
     * Asks for CALL_PHONE only when it is not already granted. The answer comes back through
     * onRequestPermissionsResult.
     */
    private void callPermisition() {
        if (!checkPermission(Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    MAKE_CALL_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes other than MAKE_CALL_PERMISSION_REQUEST_CODE are passed on to the
        // superclass so fragments can receive their own results.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which happens when the request is interrupted, is
                // skipped so that index 0 is never read.
                if (grantResults.length > 0) {
                    boolean callPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    private boolean checkPermission(String permission) {
        // Returns true only for PERMISSION_GRANTED; a denied or never-asked permission both give
        // false.
        int result = ContextCompat.checkSelfPermission(this, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Binds the toolbar, drawer, drawer menu buttons and bottom tabs to this activity's onClick,
     * then selects the home tab.
     */
    private void setDataUi() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Removes the toolbar's default start and end insets so the custom menu icon can sit
            // at the edge.
            toolbar.setContentInsetsAbsolute(0, 0);
        }
        setSupportActionBar(toolbar);

        icon_menu = findViewById(R.id.icon_menu);
        icon_menu.setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // All built-in action bar parts are switched off; the toolbar shows only the views
            // from the layout.
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        drawer = findViewById(R.id.drawer_layout);
        final AppBarLayout drawerContainer = findViewById(R.id.drawer_layout_content);

        // A transparent scrim keeps the content from being dimmed, because the content slides
        // beside the drawer instead of under it.
        drawer.setScrimColor(Color.TRANSPARENT);

        // Slides the main content along with the drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close) {
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // For example, a 300 px drawer at slideOffset 0.5 shifts the content 150 px, and
                // when fully open it shifts the content the full 300 px.
                float slideX = drawerView.getWidth() * slideOffset;
                drawerContainer.setTranslationX(slideX);
            }
        };
        // Without this listener the toggle's onDrawerSlide would never be called and the content
        // would not move.
        drawer.addDrawerListener(toggle);


        // Each drawer item and social icon shares onClick, which tells them apart by view id.
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_service).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
        findViewById(R.id.btn_profile).setOnClickListener(this);
        findViewById(R.id.btn_news).setOnClickListener(this);
        findViewById(R.id.btn_offer).setOnClickListener(this);
        findViewById(R.id.btn_appointment).setOnClickListener(this);
        findViewById(R.id.btn_before_after).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_video_tips).setOnClickListener(this);
        findViewById(R.id.btn_contact).setOnClickListener(this);
        findViewById(R.id.btn_tv_show).setOnClickListener(this);
        findViewById(R.id.btn_blog).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_twitter).setOnClickListener(this);
        findViewById(R.id.iv_facebook).setOnClickListener(this);
        findViewById(R.id.iv_insta).setOnClickListener(this);
        findViewById(R.id.iv_youtube).setOnClickListener(this);

        tv_home_tab = findViewById(R.id.tv_home_tab);
        txt_call_tab = findViewById(R.id.txt_call_tab);
        txt_website_tab = findViewById(R.id.txt_website_tab);
        txt_live = findViewById(R.id.txt_live);
        txt_location = findViewById(R.id.txt_location);

        iv_home_tab = findViewById(R.id.iv_home_tab);
        iv_call_tab = findViewById(R.id.iv_call_tab);
        iv_website_tab = findViewById(R.id.iv_website_tab);

        ll_home_tab = findViewById(R.id.ll_home_tab);
        ll_call_us_tab = findViewById(R.id.ll_call_us_tab);
        ll_website_tab = findViewById(R.id.ll_website_tab);
        ll_live_location_tab = findViewById(R.id.ll_live_location_tab);

        ll_home_tab.setOnClickListener(this);
        ll_call_us_tab.setOnClickListener(this);
        ll_website_tab.setOnClickListener(this);
        ll_live_location_tab.setOnClickListener(this);
        // Runs onClick for the home tab, which selects it and shows HomeFragment as the first
        // screen.
        ll_home_tab.performClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop; registering here and not in onCreate keeps the
        // two calls balanced across restarts.
        mActivity.registerReceiver(mMessageReceiver, new IntentFilter(getApplicationContext().getResources().getString(R.string.app_name)));
        // Runs on each start, so the server gets the current token each time the screen becomes
        // visible, and its reply can catch an account deleted in the meantime.
        getToken();
    }

    private void getGeneralSetting() {
        // Runs asynchronously; the reply is handled on the callback, and a failure is only logged.
        MyApplication.getInstance().getAPIInterface().generalSetting().enqueue(new Callback<ModelGeneralSetting>() {
            @Override
            public void onResponse(Call<ModelGeneralSetting> call, Response<ModelGeneralSetting> response) {

                try {
                    if (response.isSuccessful()) {
                        ModelGeneralSetting result = response.body();
                        if (result != null) {
                            // Only a reply with force_status false is stored and passed on to the
                            // version check.
                            if (!result.isForce_status()) {
                                new StorageUtil(mActivity).storeGeneralSetting(result);
                                alertUpdateAppVersion(result);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ModelGeneralSetting> call, Throwable t) {
                Log.d("onFailure", "" + t.getMessage());
            }
        });

    }

    /**
     * Prompts only when the server version is non-empty and differs, ignoring case, from the
     * installed version name. For example, server "2.1" with installed "2.0" shows the dialog,
     * while "2.0" against "2.0" shows nothing. Because the test is inequality and not ordering, a
     * lower server version also prompts.
     */
    private void alertUpdateAppVersion(ModelGeneralSetting result) {

        if (result != null && !result.getApp_version().isEmpty() && !CommonMethods.getAppVersionName(mActivity).equalsIgnoreCase(result.getApp_version())) {

            String message = getString(R.string.msg_update_new_version);
            String btnLableOk = getString(R.string.btn_update);
            String btnLableCancel = getString(R.string.btn_cancel);

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(message)
                    .setCancelable(false);

            builder.setPositiveButton(btnLableOk, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        // Tries the store app's market URI first. If no app handles that scheme,
                        // ActivityNotFoundException falls back to the store's web page in a
                        // browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CommonMethods.getAppPackageName(mActivity))));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + CommonMethods.getAppPackageName(mActivity))));
                    }
                }
            });

            // The Cancel button is added only for a non-forced update; without it the user's only
            // choice is Update.
            if (!result.isForce_status()) {
                builder.setNegativeButton(btnLableCancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
            }

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Reads the token at once and then again after 1000 ms, and the second read is the one that is
     * acted on. An empty token makes the method call itself, which schedules another check one
     * second later, so polling repeats each second until a token appears; then it is stored and
     * sent.
     */
    private void getToken() {
        currentToken = MyFcmListenerService.getCurrentToken();
        // A Handler made without a Looper binds to the calling thread's looper; here that is the
        // main thread, so run() executes on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentToken = MyFcmListenerService.getCurrentToken();
                if (currentToken.equals("")) {
                    getToken();
                } else {


                    // device_gcm_id stays "" until this point. A logout sent before it sends an
                    // empty device_token.
                    device_gcm_id = currentToken;
                    // Reporting the token also works as a check of the account: the reply can
                    // trigger the forced logout.
                    updateDeviceToken();
                }
            }
        }, 1000);
    }//getToken()

    /**
     *  WebService for update firebase deviceID
     */
    private void updateDeviceToken() {

        // With no connection it shows the alert and returns without retrying. The token is sent
        // again only on the next getToken, on a later start or account-deleted push.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        if (m_androidId == null || m_androidId.trim().equals("")) {
            try {
                // Any exception while reading the id is only printed, leaving m_androidId null for
                // this request's "udid".
                m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("m_androidId is ", m_androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The request body carries user id, token, the fixed type "Android" and the device id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", modelUser.getId());
            jsonObject.put("device_token", device_gcm_id);
            jsonObject.put("device_type", "Android");
            jsonObject.put("udid", m_androidId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Concatenating with an empty string turns the JSONObject into its JSON text through
        // toString before it is wrapped as a request body.
        MyApplication.getInstance().getAPIInterface().update_device_token(RestService.requestBodyJsonObject("" + jsonObject)).enqueue(new Callback<DefaultIsDeleteResponse>() {
            @Override
            public void onResponse(Call<DefaultIsDeleteResponse> call, Response<DefaultIsDeleteResponse> response) {
                // Dismisses the spinner, which may belong to a logout still in progress, since
                // both share the progressDialog field.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A non-2xx status or an empty body is ignored, so the user stays signed in.
                if (response.isSuccessful()) {
                    DefaultIsDeleteResponse defaultRespnse = response.body();
                    if (defaultRespnse != null) {
                        // The forced local logout runs when the server reports failure or
                        // flags the account deleted.
                        if (!defaultRespnse.isSuccess() || defaultRespnse.isIs_deleted()) {
                            LogoutUserNotExit(mActivity, defaultRespnse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultIsDeleteResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Anchored to the drawer layout so the message shows whatever fragment is in
                // front.
                Snackbar snackbar = Snackbar
                        .make(binding.drawerLayout, "Network failure", Snackbar.LENGTH_LONG);
                snackbar.show();

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registerReceiver in onStart; after this, pushes sent while stopped reach
        // the activity only as intents.
        mActivity.unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Delivered when a notification targets the already running activity. The switch mirrors
        // the receiver; the account-deleted case also logs a marker.
        super.onNewIntent(intent);

        if (intent.hasExtra("notify_type")) {
            // The hasExtra check above keeps this switch from receiving a null String.
            switch (intent.getStringExtra("notify_type")) {

                case "notify_type_add_notification":

                    isNotification = true;
                    NotificationFragment notificationFragment = new NotificationFragment();
                    Bundle bundle = new Bundle();
                    notificationFragment.setArguments(bundle);
                    showFragment(notificationFragment, getSupportFragmentManager());
                    break;

                case "notify_type_live_location":
                    Log.e("MainActivity:", "NOTIFY_TYPE_LIVE_LOCATION");
                    isNotification = true;
                    live_Locations();
                    break;

                case "notify_type_account_deleted":
                    Log.e("MainActivity:", "NOTIFY_TYPE_ACCOUNT_DELETE");
                    notificationID = intent.getIntExtra("notification_id", 0);
                    isNotification = true;
                    getToken();
                    break;
            }
        }
    }

    /**
     * Tabs change the tab highlight and content. Drawer items clear the tab highlight, show their
     * fragment and then toggle the drawer; since the drawer is open when its items are tapped, the
     * toggle closes it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // The live-location tab highlights itself and shows AppointmentFragment.
            case R.id.ll_live_location_tab:

                selectLiveLocationTab();
                showFragment(new AppointmentFragment(), getSupportFragmentManager());

                break;
            case R.id.ll_call_us_tab:

                // Asks for fresh contact lists, but the reply comes later in getUserData. The
                // dialog built next therefore uses the lists from the previous fetch, and the next
                // tap shows the new ones.
                userDataFetchClass.getUserData(mActivity);
                showDialogAppointment();

                break;
            case R.id.ll_website_tab:
                // Opens the site in whatever app handles ACTION_VIEW for that URL, and leaves the
                // website tab highlighted.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://clinic.example/"));
                startActivity(browserIntent);
                selectWebsiteTab();
                break;
            case R.id.ll_home_tab:

                selectHomeTab();
                showFragment(new HomeFragment(), getSupportFragmentManager());

                break;

            case R.id.iv_back:
                // The back arrow follows the same exit-or-pop rules as the system back key.
                onBackPressed();
                break;

            case R.id.btn_logout:
                // The tab highlight is cleared before the confirmation opens; choosing No leaves
                // no tab highlighted.
                unSelectAllTab();
                showDialogLogout(mActivity);
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.icon_menu:

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_home:
                // Reuses the home tab's handler, so the highlight and HomeFragment change exactly
                // as a tab tap would.
                ll_home_tab.performClick();
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_service:
                // No bottom tab matches these screens, so the tab highlight is cleared before the
                // fragment is shown.
                unSelectAllTab();
                showFragment(new ServiceFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_about:
                unSelectAllTab();
                showFragment(new AboutFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_before_after:
                unSelectAllTab();
                showFragment(new BeforeAfterFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_appointment:
                unSelectAllTab();
                showFragment(new AppointmentFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_news:
                unSelectAllTab();
                showFragment(new NewsFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_video_tips:
                unSelectAllTab();
                showFragment(new VideoTipsFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_offer:
                unSelectAllTab();
                showFragment(new OfferFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_profile:
                unSelectAllTab();
                showFragment(new EditFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_contact:
                unSelectAllTab();
                showFragment(new ContactFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_tv_show:
                unSelectAllTab();
                showFragment(new TvShowsFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.btn_blog:
                unSelectAllTab();
                showFragment(new BlogFragment(), getSupportFragmentManager());

                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;


            case R.id.iv_twitter:
                unSelectAllTab();
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.iv_facebook:
                unSelectAllTab();
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

                // This and the Instagram and YouTube cases open the page with ACTION_VIEW, so a
                // matching installed app or the browser handles it.
                String fb_url = "https://facebook.com/exampleclinic";
                Intent fbintent = new Intent(Intent.ACTION_VIEW, Uri.parse(fb_url));
                startActivity(fbintent);
                break;

            case R.id.iv_insta:
                unSelectAllTab();
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

                String insta_url = "https://instagram.com/exampleclinic";
                Intent insta_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(insta_url));
                startActivity(insta_intent);
                break;

            case R.id.iv_youtube:
                unSelectAllTab();
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawer(Gravity.LEFT);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }

                String youtubr_url = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
                Intent youtubr_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubr_url));
                startActivity(youtubr_intent);
                break;

        }

    }

    /**
     * Alert dialog for logout from your account
     */
    private void showDialogLogout(final Activity activity) {

        // Confirms logout first. Yes checks the connection, shows a spinner and posts user id and
        // token; a success reply ends any Facebook session, clears the stored user and restarts at
        // sign-in, while a refusal only shows the server's message.
        String message = activity.getString(R.string.alert_want_to_logout);
        String btnLableOk = activity.getString(R.string.yes);
        String btnLableCancel = activity.getString(R.string.no);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false);

        builder.setPositiveButton(btnLableOk, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The confirmation is closed before the connection check, so on the no-internet
                // path only the internet alert remains.
                dialog.cancel();

                if (!CheckInternetConection.isInternetConnection(mActivity)) {
                    DialogClasses.showDialogInternetAlert(mActivity);
                    return;
                }
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage(getString(R.string.loading));
                // The spinner is cancelable, so back hides it while the request keeps running and
                // its callback still acts on the reply.
                progressDialog.setCancelable(true);
                if (progressDialog != null && !progressDialog.isShowing()) {

                    progressDialog.show();
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", modelUser.getId());
                    jsonObject.put("device_token", device_gcm_id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MyApplication.getInstance().getAPIInterface().logout(RestService.requestBodyJsonObject("" + jsonObject)).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response.isSuccessful()) {
                            DefaultResponse defaultRespnse = response.body();
                            if (defaultRespnse != null) {
                                if (defaultRespnse.isSuccess()) {
                                    // The Facebook SDK session is ended only for accounts whose
                                    // login type is exactly "facebook"; comparing from the literal
                                    // side also handles a null type.
                                    if ("facebook".equals(modelUser.getLogin_type())) {
                                        LoginManager.getInstance().logOut();
                                    }
                                    Snackbar snackbar = Snackbar
                                            .make(binding.drawerLayout, defaultRespnse.getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.show();

                                    // Storing null clears the saved user, which is what marks the
                                    // device as signed out for later launches.
                                    new StorageUtil(mActivity).storeUserInfo(null);

                                    Intent in = new Intent(activity, SignInActivity.class);
                                    // NEW_TASK together with CLEAR_TASK starts sign-in as the root
                                    // of a fresh task, so back cannot return to this signed-in
                                    // screen.
                                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(in);
                                    finish();
                                } else {

                                    // The server refused, so nothing is cleared and the user stays
                                    // signed in; only its message is shown.
                                    Snackbar snackbar = Snackbar
                                            .make(binding.drawerLayout, defaultRespnse.getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On a transport failure the local session is kept; the user can try
                        // logout again.
                        Snackbar snackbar = Snackbar
                                .make(binding.drawerLayout, "Network failure", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                });
            }
        });

        builder.setNegativeButton(btnLableCancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Forced logout without a server call: it shows the server's message with only an OK button
     * and cannot be dismissed another way. OK cancels the notification stored in notificationID,
     * ends a Facebook session if any, clears the stored user and opens sign-in as a fresh task.
     */
    private void LogoutUserNotExit(final Activity activity, String message) {

        String btnLableOk = activity.getString(R.string.btn_ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message).setCancelable(false);

        builder.setPositiveButton(btnLableOk, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Clears the account-deleted notification from the tray so it does not stay after
                // the sign-out.
                new MyFcmListenerService().cancelNotification(notificationID, mActivity);

                if ("facebook".equals(modelUser.getLogin_type())) {
                    LoginManager.getInstance().logOut();
                }
                new StorageUtil(mActivity).storeUserInfo(null);
                Intent in = new Intent(activity, SignInActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // Appointment recyler code here
    private void showDialogAppointment() {
        // Builds a new call-us dialog on every call from contactArrayModel. Each list is filled
        // only when it exists and has items; otherwise its header gets a "No " prefix, giving for
        // example "No " followed by the appointment label.
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_appointment, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(dialogView);
        alertCallUsPopup = builder.create();
        RecyclerView recyler_appointment = dialogView.findViewById(R.id.recyler_appointment);
        RecyclerView recyler_hotline = dialogView.findViewById(R.id.recyler_hotline);
        TextView appointment = dialogView.findViewById(R.id.textView14);
        TextView hotline = dialogView.findViewById(R.id.textView19);

        // One adapter variable is reused: the appointment adapter is bound first, and the variable
        // is then pointed at a new adapter for the hotline list.
        CallAdapter callAdapter;

        if(contactArrayModel!=null && contactArrayModel.getAppointment()!=null && contactArrayModel.getAppointment().size()>0)
        {
        callAdapter = new CallAdapter(mActivity, MainActivity.this, contactArrayModel.getAppointment());
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        recyler_appointment.setLayoutManager(new GridLayoutManager(mActivity, 1));
        recyler_appointment.setItemAnimator(new DefaultItemAnimator());
        recyler_appointment.setAdapter(callAdapter);
        // Nested scrolling is turned off for this list, as it is for the hotline list below.
        recyler_appointment.setNestedScrollingEnabled(false);
            appointment.setText(getString(R.string.txt_appointment_small));
        }
        else{
            appointment.setText("No "+getString(R.string.txt_appointment_small));
        }
        if(contactArrayModel!=null && contactArrayModel.getHotlines()!=null && contactArrayModel.getHotlines().size()>0)
        {
            callAdapter = new CallAdapter(mActivity, MainActivity.this, contactArrayModel.getHotlines());
            recyler_hotline.setLayoutManager(new GridLayoutManager(mActivity, 1));
            recyler_hotline.setItemAnimator(new DefaultItemAnimator());
            recyler_hotline.setAdapter(callAdapter);
            recyler_hotline.setNestedScrollingEnabled(false);
            hotline.setText(getString(R.string.txt_whatapp));

        }else{
            hotline.setText("No "+getString(R.string.txt_whatapp));
        }

        if (alertCallUsPopup != null && alertCallUsPopup.isShowing()) {
            alertCallUsPopup.dismiss();
        }
        // Touches outside the popup do not close it; the back key still can, since the builder
        // leaves it cancelable.
        alertCallUsPopup.setCanceledOnTouchOutside(false);
        alertCallUsPopup.show();
    }

    /**
     * Requires liveLocationModel to be set; live_Locations calls this only after a successful
     * reply has stored it.
     */
    private void dialogLiveLocation() {

        AlertDialog.Builder liveLocationBuilder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_live_location, null);
        liveLocationBuilder.setView(dialogView);

        TextView txt_clinic_name = dialogView.findViewById(R.id.textView26);
        TextView txt_clinic_location = dialogView.findViewById(R.id.textView27);
        ImageView circle_image = dialogView.findViewById(R.id.circle_image);

        // Shows "city, country", for example a city and country joined as "Paris, France".
        txt_clinic_location.setText(liveLocationModel.getCity_name()+", "+liveLocationModel.getCountry_name());
        txt_clinic_name.setText(liveLocationModel.getClinic_name()+",");
        // The image is loaded only when a URL is present, and the placeholder colour fills the
        // view while Glide loads it.
        if(liveLocationModel.getAdmin_image()!=null) {
            Glide.with(mActivity).load(liveLocationModel.getAdmin_image()).apply(new RequestOptions().placeholder(R.color.colorPrimaryDark)).into(circle_image);
        }

        AlertDialog alertDialog = liveLocationBuilder.create();
        if (alertDialog.getWindow() != null) {
            // A transparent window background removes the default dialog frame so only the
            // inflated layout is seen.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Live Location  web service
     */
    private void live_Locations() {
        // Offline, it shows the internet alert and no location dialog.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        // Shows the spinner only if one was created earlier by a logout attempt; otherwise the
        // request runs with none.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        MyApplication.getInstance().getAPIInterface().live_locations().enqueue(new Callback<ResponseLiveLocation>() {
            @Override
            public void onResponse(Call<ResponseLiveLocation> call, Response<ResponseLiveLocation> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The dialog appears only for a 2xx reply with a body whose success flag is true.
                // Any other reply dismisses the spinner and shows nothing.
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            liveLocationModel = response.body().getLiveLocationModel();
                            dialogLiveLocation();
                        }
                    }

                }
                // Logged for every HTTP reply, whether or not the dialog was shown.
                Log.e("MainActivity:", response.toString());
            }

            @Override
            public void onFailure(Call<ResponseLiveLocation> call, Throwable t) {
                Log.e("MainActivity:", "OnFailure");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());
            }
        });
    }

    // Bottom tab code here
    private void selectLiveLocationTab() {
        // Each tab is a layout plus text and icon views, and setSelected switches their selected
        // drawable state. The live-location tab has two text views and no icon here.
        ll_home_tab.setSelected(false);
        iv_home_tab.setSelected(false);
        tv_home_tab.setSelected(false);

        txt_call_tab.setSelected(false);
        ll_call_us_tab.setSelected(false);
        iv_call_tab.setSelected(false);

        ll_website_tab.setSelected(false);
        iv_website_tab.setSelected(false);
        txt_website_tab.setSelected(false);

        ll_live_location_tab.setSelected(true);
        txt_live.setSelected(true);
        txt_location.setSelected(true);


    }

    /**
     * Highlights only the website tab; the browser opened by the tap shows in front of this
     * screen.
     */
    private void selectWebsiteTab() {
        ll_home_tab.setSelected(false);
        iv_home_tab.setSelected(false);
        tv_home_tab.setSelected(false);

        txt_call_tab.setSelected(false);
        ll_call_us_tab.setSelected(false);
        iv_call_tab.setSelected(false);

        ll_website_tab.setSelected(true);
        iv_website_tab.setSelected(true);
        txt_website_tab.setSelected(true);

        ll_live_location_tab.setSelected(false);
        txt_live.setSelected(false);
        txt_location.setSelected(false);


    }

    /**
     * Highlights only the call-us tab and clears the others.
     */
    private void selectCallUsTab() {
        ll_home_tab.setSelected(false);
        iv_home_tab.setSelected(false);
        tv_home_tab.setSelected(false);

        txt_call_tab.setSelected(true);
        ll_call_us_tab.setSelected(true);
        iv_call_tab.setSelected(true);

        ll_website_tab.setSelected(false);
        iv_website_tab.setSelected(false);
        txt_website_tab.setSelected(false);

        ll_live_location_tab.setSelected(false);
        txt_live.setSelected(false);
        txt_location.setSelected(false);


    }

    /**
     * Public, so callers outside this class can also put the home tab in the highlighted state.
     */
    public void selectHomeTab() {
        ll_home_tab.setSelected(true);
        iv_home_tab.setSelected(true);
        tv_home_tab.setSelected(true);

        txt_call_tab.setSelected(false);
        ll_call_us_tab.setSelected(false);
        iv_call_tab.setSelected(false);

        ll_website_tab.setSelected(false);
        iv_website_tab.setSelected(false);
        txt_website_tab.setSelected(false);

        ll_live_location_tab.setSelected(false);
        txt_live.setSelected(false);
        txt_location.setSelected(false);
    }

    /**
     * Used when a drawer screen with no matching tab is shown, so no tab stays highlighted by
     * mistake.
     */
    private void unSelectAllTab() {
        ll_home_tab.setSelected(false);
        iv_home_tab.setSelected(false);
        tv_home_tab.setSelected(false);

        txt_call_tab.setSelected(false);
        ll_call_us_tab.setSelected(false);
        iv_call_tab.setSelected(false);

        ll_website_tab.setSelected(false);
        iv_website_tab.setSelected(false);
        txt_website_tab.setSelected(false);

        ll_live_location_tab.setSelected(false);
        txt_live.setSelected(false);
        txt_location.setSelected(false);
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Checks the fragment currently in the container, not the top back-stack entry's name.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        // HomeFragment counts as the bottom of the app, so back there always asks to exit.
        if (f instanceof HomeFragment) {
            moveOutFromApp();
        } else {
            // With more than one entry, back pops one, so 3 becomes 2. With exactly 1 entry,
            // popping would empty the container, so the exit prompt is shown instead.
            if (fm.getBackStackEntryCount() != 1) {
                fm.popBackStack();
            } else {
                moveOutFromApp();
            }
        }
    }

    private void moveOutFromApp() {
        // Not cancelable, so the user must choose. Yes finishes this activity; No only closes the
        // dialog.
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.msg_exit_app)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.btn_no, (dialog, which) -> {

                })
                .create()
                .show();
    }

    /**
     * Maps indexes 0 to 8 to screens, for example 3 opens NewsFragment and 8 opens
     * ContactFragment. Any other index changes nothing. The bottom-tab highlight is left as it
     * was, and the return value is always 0.
     */
    @Override
    public int fragmentContactActivity(int position) {

        switch (position) {
            case 0:
                showFragment(new AboutFragment(), getSupportFragmentManager());
                break;
            case 1:
                showFragment(new ServiceFragment(), getSupportFragmentManager());
                break;

            case 2:
                showFragment(new BeforeAfterFragment(), getSupportFragmentManager());
                break;

            case 3:
                showFragment(new NewsFragment(), getSupportFragmentManager());
                break;

            case 4:
                showFragment(new VideoTipsFragment(), getSupportFragmentManager());
                break;
            case 5:
                showFragment(new OfferFragment(), getSupportFragmentManager());
                break;
            case 6:
                showFragment(new TvShowsFragment(), getSupportFragmentManager());
                break;
            case 7:
                showFragment(new AppointmentFragment(), getSupportFragmentManager());
                break;
            case 8:
                showFragment(new ContactFragment(), getSupportFragmentManager());
                break;
        }
        return 0;
    }

    /**
     * Keeps the new lists only for a 2xx reply whose body reports success. Otherwise the previous
     * contactArrayModel, possibly null, stays in use for the call-us dialog.
     */
    @Override
    public void getUserData(Response<ResponseContact> response) {

        if (response.isSuccessful()) {

            if (response.body() != null) {
                if (response.body().isSuccess()) {
                    contactArrayModel = response.body().getContactArrayModel();
                }
            }

        }
    }
}//MainActivity ends here
