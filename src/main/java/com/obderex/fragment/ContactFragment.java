/*
 * Builds a contact screen that loads the server's contact entries into a one-column list, prefills
 * a message form with the stored user's name and email, and posts the form once it passes
 * validation. onCreate reads the user from StorageUtil. onCreateView then inflates the binding,
 * swaps the host activity's toolbars and starts two requests: a user-data fetch, answered through
 * getUserData, and the contacts fetch. The contacts fetch fills contactList, which onClick later
 * reads to find the address of a tapped row. The fragment is the click listener for both the
 * submit button and the adapter's rows, so a single switch handles both.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obderex.R;
import com.obderex.adapter.ContactAdapter;
import com.obderex.api.RestService;
import com.obderex.api.UserDataFetchClass;
import com.obderex.api.UserDataFetchInterface;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentContactBinding;
import com.obderex.model.AppoimentModel;
import com.obderex.model.ContactArrayModel;
import com.obderex.model.CountryModel;
import com.obderex.model.DefaultResponse;
import com.obderex.model.ModelUser;
import com.obderex.model.ResponseContact;
import com.obderex.model.ResponseContactData;
import com.obderex.model.ResponseContacts;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.staticmethod.ValidationMethod;
import com.obderex.storage.StorageUtil;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserDataFetchInterface so UserDataFetchClass can hand its reply back through
 * getUserData.
 */
public class ContactFragment extends Fragment implements View.OnClickListener, UserDataFetchInterface {

    private View rootView;
    FragmentContactBinding binding;
    /**
     * Captured in onCreate and used as the Context for connectivity checks, dialogs, the adapter
     * and toasts.
     */
    Activity mActivity;
    private ArrayList<CountryModel> country = new ArrayList<>();
    private CountryModel modelPlaceholder;
    private ImageView more;
    private ProgressDialog progressDialog;
    private AppoimentModel appoimentModel;
    private ContactArrayModel contactArrayModel;
    /**
     * onCreateView dereferences this without a null check, so getUserInfo must return a user
     * before the view is built.
     */
    private ModelUser user;
    private UserDataFetchClass userDataFetchClass;
    /**
     * Null until the first successful contacts reply; InitilizedUI and onClick both test for null
     * before using it.
     */
    private ArrayList<ResponseContactData> contactList;

    public ContactFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        StorageUtil storageUtil = new StorageUtil(getActivity());
        user = storageUtil.getUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
        rootView = binding.getRoot();
        // Hides the two main toolbars and shows the second one with this screen's subtitle; the
        // host activity's layout must contain all four ids, or findViewById returns null and this
        // line throws.
        requireActivity().findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        ((TextView) requireActivity().findViewById(R.id.subTitle)).setText(R.string.txt_contact_small);
        binding.button5.setOnClickListener(this);
        // For example, first name "Ana" and last name "Ray" give "Ana Ray"; a null last name would
        // appear as the text "null".
        binding.editText.setText(String.format("%s %s", user.getFirst_name(), user.getLast_name()));
        binding.editText6.setText(String.format("%s", user.getEmail()));
        // Passing this makes the fetch's reply arrive in getUserData below.
        userDataFetchClass = new UserDataFetchClass(mActivity, this);
        userDataFetchClass.getUserData(mActivity);
        modelPlaceholder = new CountryModel();
        modelPlaceholder.setId(0);
        modelPlaceholder.setCountry_name(mActivity.getString(R.string.placeholder_select_country));
        // Runs last, after the binding exists, because the reply callback writes into binding.
        getContactsData();

        return rootView;
    }

    //get contact entries
    private void getContactsData() {
        // When offline, only the alert dialog appears; no request is sent and the current list
        // stays as it is.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
        } else {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // The call is asynchronous; Retrofit on Android runs these callbacks on the main
            // thread, so they can update views directly.
            MyApplication.getInstance().getAPIInterface().get_contact().enqueue(new Callback<ResponseContacts>() {
                @Override
                public void onResponse(Call<ResponseContacts> call, Response<ResponseContacts> response) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // The list is replaced and the UI rebuilt only on a successful body; any other
                    // reply leaves contactList and the screen unchanged.
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        contactList = response.body().getResponsecontactData();
                        InitilizedUI();
                    }
                    // Every reply is logged at error level, whether it succeeded or not.
                    Log.e("ContactFragment", response.toString());
                }

                @Override
                public void onFailure(Call<ResponseContacts> call, Throwable t) {
                    // A transport failure is only logged; the user sees no message and the
                    // previous list stays on screen.
                    Log.e("ContactFragment", "OnFailure");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("response", "" + t.getMessage());
                }
            });
        }
    }

    /**
     * Builds a new adapter on each call; a GridLayoutManager with a span count of 1 lays rows out
     * as a single vertical column.
     */
    private void InitilizedUI() {
        if (contactList != null) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            ContactAdapter contactAdapter = new ContactAdapter(mActivity, this, contactList);
            binding.constraintLayout.setLayoutManager(new GridLayoutManager(mActivity, 1));
            binding.constraintLayout.setItemAnimator(new DefaultItemAnimator());
            binding.constraintLayout.setAdapter(contactAdapter);
            binding.constraintLayout.setNestedScrollingEnabled(false);
        } else {
            // Only a null list hides the view; an empty, non-null list keeps it visible with no
            // rows.
            binding.constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tries three steps in order: the maps app by package name, then any app that handles the URL,
     * then a toast.
     */
    private void redirectToGoogle(String address) {
        // The address is the destination, encoded so characters such as & or # stay part of it.
        String url = "http://maps.google.com/maps?daddr=" + Uri.encode(address);
        Intent google = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that app is not installed, which triggers the fallback.
        google.setPackage("com.google.android.apps.maps");
        try {
            startActivity(google);
        } catch (ActivityNotFoundException notFoundException) {
            try {
                // Without a package, a browser or another maps app can open the same URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            } catch (ActivityNotFoundException innerEx) {

                Toast toast = Toast.makeText(mActivity,
                        "Please install a maps application",
                        Toast.LENGTH_LONG);

                toast.show();

            }
        }
    }

    @Override
    public void onClick(View v) {
        // button5 submits the form; tv_email comes from the adapter's rows; clicks from any other
        // id are ignored.
        switch (v.getId()) {
            case R.id.button5:
                checkValidation();
                break;

            case R.id.tv_email:
                if (contactList != null) {
                    // The cast assumes the clicked view carries an Integer tag that indexes
                    // contactList; any other tag throws.
                    int pos = (int) v.getTag();
                    redirectToGoogle(contactList.get(pos).getAddress());
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a Snackbar and focuses that
     * field. For example, a filled name with an email of "   " trims to empty and shows
     * msg_invalid_email before the format check runs.
     */
    private void checkValidation() {
        if (binding.editText.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView2, getString(R.string.alert_empty_first_name), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.editText.requestFocus();
        } else if (binding.editText6.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView2, getString(R.string.msg_invalid_email), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.editText6.requestFocus();
        } else if (!ValidationMethod.isValidEmail(binding.editText6.getText().toString().trim())) {
            Snackbar.make(binding.scrollView2, getString(R.string.alert_invalid_email), Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            binding.editText6.requestFocus();
        } else if (binding.editText7.getText().toString().trim().isEmpty()) {
            Snackbar.make(binding.scrollView2, getString(R.string.alert_empty_message), Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.editText7.requestFocus();
        } else {
            sendContact();
        }
    }

    private void sendContact() {

        // Connectivity is checked again here because the form can be submitted long after the
        // screen first loaded.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
        } else {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

            JSONObject object = new JSONObject();
            try {
                // The name field, prefilled with first and last name, is sent under the single key
                // first_name.
                object.put("first_name", binding.editText.getText().toString().trim());
                object.put("email", binding.editText6.getText().toString().trim());
                object.put("message", binding.editText7.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Concatenating with "" turns the object into its JSON text, which
            // RestService.requestBodyJsonObject wraps as the request body.
            MyApplication.getInstance().getAPIInterface().contact_us(RestService.requestBodyJsonObject("" + object)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A non-2xx status or a null body only dismisses the dialog; the form keeps
                    // its text and no message appears.
                    if (response.isSuccessful()) {
                        DefaultResponse defaultResponse = response.body();
                        if (defaultResponse != null) {
                            // Success clears all three fields, including the prefilled name and
                            // email. A server-side failure keeps the input so it can be sent
                            // again. Both cases show the server's message.
                            if (defaultResponse.isSuccess()) {
                                Snackbar.make(binding.scrollView2, defaultResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                                binding.editText.setText("");
                                binding.editText6.setText("");
                                binding.editText7.setText("");
                            } else {
                                Snackbar.make(binding.scrollView2, defaultResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Transport failures show fixed text rather than a server message, since no
                    // body was received.
                    Snackbar.make(binding.scrollView2, "Network failure", Snackbar.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public void getUserData(Response<ResponseContact> response) {
        // contactArrayModel changes only on a successful reply with a success flag; any other
        // reply keeps its previous value.
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().isSuccess()) {
                contactArrayModel = response.body().getContactArrayModel();

            }
        }
    }
}
