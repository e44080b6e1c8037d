/*
 * Runs the appointment booking screen: it fills the contact fields from the stored user, loads the
 * country list and the free date and time slots from the server, and lets the user pick a country,
 * a date and a time before sending a booking. The server replies arrive asynchronously through
 * Retrofit callbacks that fill shared fields: country, list_date, people and countryID. The date
 * dialog and the time dialog read these fields. Choosing a country sets countryID and reloads the
 * slots for it. A date must be chosen before the time dialog opens, because times are filtered by
 * selected_date.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.RobotoCalendarView;
import com.obderex.adapter.RecyclerSectionItemDecoration;
import com.obderex.adapter.TimeAdapter;
import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentAppointmentBinding;
import com.obderex.hidekeywboard.HideKeyboard;
import com.obderex.model.AppoimentModel;
import com.obderex.model.CountryModel;
import com.obderex.model.ModelUser;
import com.obderex.model.Person;
import com.obderex.model.ResponseAddAppointment;
import com.obderex.model.ResponseAppointment;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;
import com.obderex.staticmethod.ValidationMethod;
import com.obderex.storage.StorageUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentFragment extends Fragment implements View.OnClickListener{
    /**
     * Data-binding handle for fragment_appointment; every view access in this class goes through
     * it, so it must be set in onCreateView before any callback touches it.
     */
    private FragmentAppointmentBinding binding;
    private Activity mActivity ;
    private AppoimentModel appoimentModel;
    /**
     * Countries from the last successful getData reply; spinner position p (p > 0) maps to index
     * p-1 here because position 0 is the placeholder.
     */
    private ArrayList<CountryModel>country = new ArrayList<>();
    private ModelUser user;
    /**
     * Id of the chosen country; 0 means none chosen, which is both the value sent on the first
     * loads and the value checkValidation rejects.
     */
    private int countryID;
    /**
     * One entry per free slot: the start time is stored as the first name and its date key as the
     * last name, so a date with three times yields three entries.
     */
    private List<Person> people = new ArrayList<>();
    /**
     * Date keys in the order the reply lists them; the calendar and the tv_date tag both use
     * indexes into this list.
     */
    private List<String> list_date = new ArrayList<>();
    private AlertDialog alertDialogDate, alertDialogTime,alertDialogDateNew;
    /**
     * Date picked in the calendar; empty until then, which blocks the time dialog in onClick.
     */
    private String selected_date = "";
    private ProgressDialog progressDialog;
    private static String TAG = "AppointmentFragment";
    /**
     * Times for selected_date, rebuilt each time the time dialog opens; the tv_time tag indexes
     * into it.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are cached here because onCreateView, which runs after onCreate, reads user
        // fields right away.
        mActivity = getActivity();
        user = new StorageUtil(mActivity).getUserInfo();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireNonNull fails fast if no inflater is passed rather than letting the binding call
        // fail later.
        binding = DataBindingUtil.inflate(Objects.requireNonNull(inflater), R.layout.fragment_appointment, container, false);
        // The host activity's main toolbars are hidden and the secondary one is shown, with the
        // booking title, while this screen is up.
        requireActivity().findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.toolbar_view).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        ((TextView) requireActivity().findViewById(R.id.subTitle)).setText(R.string.lbl_book_apointment);
        binding.button3.setOnClickListener(this);
        binding.appCompatEditText3.setOnClickListener(this);
        binding.appCompatEditText7.setOnClickListener(this);
        // First and last name are joined by "%s%s" with nothing in between; String.format turns a
        // null field into the text "null".
        binding.appCompatEditText.setText(String.format("%s%s", user.getFirst_name(), user.getLast_name()));
        binding.appCompatEditText4.setText(String.format("%s", user.getPhone()));
        binding.appCompatEditText5.setText(String.format("%s", user.getEmail()));
        // Both loads start here with countryID still 0, so the first slot request asks for country
        // 0.
        getData();
        getTimeData();
        HideKeyboard.setupUI(binding.mainScroll,mActivity);
        // Created after getData and getTimeData have been called, so their null checks skip the
        // spinner for these first loads; later calls, such as after a country change, do show it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
        binding.check.setChecked(true);
        return binding.getRoot();
    }
    /**
     * Posts {"country_id": countryID} and, on a successful reply with success true, stores the
     * model and its country list, then builds the spinner; any other outcome only logs.
     */
    private void getData(){
        // With no connection a dialog is shown and no request is made, so the spinner stays empty.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("country_id",countryID);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "exception:" + e.getMessage());
            progressDialog.dismiss();
        }
        MyApplication.getInstance().getAPIInterface().appointment_inner_data(RestService.requestBodyJsonObject(obj+"")).enqueue(new Callback<ResponseAppointment>() {
            @Override
            public void onResponse(@NonNull Call<ResponseAppointment> call, @NonNull Response<ResponseAppointment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body()!=null){
                        if (response.body().isSuccess()){
                            // The country list is replaced by the one inside the reply before
                            // initializeUI reads it.
                            appoimentModel = response.body().getAppoimentModel();
                            country.clear();
                            country = appoimentModel.getCountryModels();
                            initializeUI();
                        }
                    }
                }
                Log.e(TAG, response.toString());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseAppointment> call, @NonNull Throwable t) {
                Log.e(TAG, "OnFailure");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());
            }
        });
    }

    /**
     * Fetches free slots for countryID and rebuilds list_date and people from the raw JSON body,
     * clearing the date and time fields so a choice made for another country cannot stay on
     * screen.
     */
    private void getTimeData(){
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("country_id",countryID);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "exception:" + e.getMessage());
            progressDialog.dismiss();
        }
        MyApplication.getInstance().getAPIInterface().data_time(RestService.requestBodyJsonObject(obj+"")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body()!=null){
                        try {
                            // body().string() reads the stream once; a parse or read error is
                            // caught below, leaving the lists as they were when parsing stopped.
                            JSONObject responseJson = new JSONObject(response.body().string());
                            // A country with no free slots may come without "date_time"; it then
                            // has no dates.
                            JSONArray  dateTimeArray = responseJson.getJSONObject("data").optJSONArray("date_time");
                            // Cleared only after the body parsed, so a failed request keeps the
                            // earlier slots.
                            people.clear();
                            list_date.clear();
                            binding.appCompatEditText3.setText("");
                            binding.appCompatEditText7.setText("");
                            // Each entry maps a date key to its list of available start times
                            for (int i = 0; dateTimeArray != null && i < dateTimeArray.length(); i++) {
                                JSONObject dateEntry = dateTimeArray.getJSONObject(i);
                                Iterator<String> iterator = dateEntry.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    // Example: an entry
                                    // {"D1":[{"start_time":"T1"},{"start_time":"T2"}]} adds D1 to
                                    // list_date and the entries (T1, D1) and (T2, D2→D1) to
                                    // people, i.e. two slots under D1.
                                    list_date.add(key);
                                    System.out.println("Key :" + key + "  Value :" + dateEntry.getJSONArray(key));

                                    for (int j = 0; j < dateEntry.getJSONArray(key).length(); j++) {
                                        // getString throws if a slot lacks start_time, which ends
                                        // parsing for the rest of the reply.
                                        people.add(new Person(dateEntry.getJSONArray(key).getJSONObject(j).getString("start_time"), key));

                                    }
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.e(TAG, response.toString());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "OnFailure");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", "" + t.getMessage());
            }
        });
    }
    /**
     * Builds the spinner only when at least one country arrived; the placeholder text is inserted
     * at position 0 so real countries sit one place higher than in the country list.
     */
    private void initializeUI(){
        if (country!=null && country.size()>0){
            ArrayList<String> countryNames = new ArrayList<>();
            countryNames.add(0, mActivity.getResources().getString(R.string.placeholder_select_country));
            for (int i=0;i<country.size();i++){
                countryNames.add(country.get(i).getCountry_name());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, countryNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Setting the adapter makes the spinner select position 0, which the listener below
            // ignores, so no slot reload happens until the user picks a country.
            binding.appCompatEditText6.setAdapter(adapter);
            binding.appCompatEditText6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
                    // Position 0 is the "select country" placeholder
                    if (position != 0) {
                        // Example: picking the second real country, position 2, reads
                        // country.get(1), stores its id and reloads its slots.
                        countryID = country.get(position-1).getId();
                        getTimeData();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Toast.makeText(mActivity, getString(R.string.placeholder_select_country),Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The date and time dialog rows report taps here with their index in the view tag, next to
        // the form's own buttons.
        switch (v.getId()) {
            case R.id.appCompatEditText3:
                showAvailableDateDialog();
            break;
            case R.id.appCompatEditText7:
                // The time dialog needs a chosen date, since it filters slots by selected_date.
                if (!selected_date.isEmpty()) {
                    showTimeAvailableDialog();
                }else {
                    Snackbar.make(binding.mainScroll, "Please select date first.", BaseTransientBottomBar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
                }
            break;
            case R.id.tv_date:
                alertDialogDate.dismiss();
                // The tag holds the row index into list_date.
                int position = (int) v.getTag();
                    selected_date = list_date.get(position);
                    binding.appCompatEditText3.setText(list_date.get(position));

            break;
            case R.id.tv_time:
                alertDialogTime.dismiss();
                // The tag holds the row index into list, which showTimeAvailableDialog filled for
                // the current date.
                int timePosition = (int) v.getTag();
                binding.appCompatEditText7.setText(list.get(timePosition));

            break;
            case R.id.button3:
                checkValidation();
            break;
        }
    }

    /**
     * Opens a calendar dialog that offers the dates in list_date; a tapped day sets selected_date
     * and the date field, then closes the dialog.
     */
    private void showAvailableDateDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_available_date_new, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        alertDialogDateNew = builder.create();
        RobotoCalendarView robotoCalendarPicker = view.findViewById(R.id.robotoCalendarPicker);
        TextView tv_heading = view.findViewById(R.id.tv_heading);
        tv_heading.setText(R.string.lbl_select_date);
        robotoCalendarPicker.setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
            @Override
            public void onDayClick(Date daydate,View view) {
                alertDialogDateNew.dismiss();
                // The day view's content description holds the index into list_date
                int position = Integer.parseInt((String) view.getContentDescription());
                selected_date = list_date.get(position);
                binding.appCompatEditText3.setText(list_date.get(position));
            }
            @Override
            public void onDayLongClick(Date daydate) { }
            @Override
            public void onRightButtonClick() { }
            @Override
            public void onLeftButtonClick() { }
        });
        robotoCalendarPicker.setShortWeekDays(false);
        robotoCalendarPicker.showDateTitle(true);
        robotoCalendarPicker.setDate(new Date());
        // The calendar gets the current list_date, so dates loaded after a country change appear
        // the next time the dialog is opened.
        robotoCalendarPicker.setDateList(list_date);
        // Days before today are limited by this minimum date.
        robotoCalendarPicker.setMinDate(Calendar.getInstance());
        alertDialogDateNew.show();
    }

    /**
     * Opens a one-column list of the start times for selected_date; taps reach onClick under
     * tv_time.
     */
    private void showTimeAvailableDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_available_date, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        alertDialogTime = builder.create();
        RecyclerView recyclerView = view.findViewById(R.id.recyler_date_time);
        TextView tv_heading = view.findViewById(R.id.tv_heading);
        tv_heading.setText(R.string.lbl_select_time);
        // Rebuilt on each opening so indexes in the tv_time tag match what is on screen.
        list.clear();
        if (!selected_date.isEmpty()) {
            // Example: people (T1,D1), (T2,D2), (T3,D1) with D1 selected gives list [T1, T3].
            for (int i = 0; i < people.size(); i++) {
                if (people.get(i).getLastName().equals(selected_date)) {
                    list.add(people.get(i).getFirstName());
                }
            }
            TimeAdapter adapter = new TimeAdapter(mActivity, this, list);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            Snackbar.make(binding.mainScroll, "Please select date first.", BaseTransientBottomBar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
        }
        // Shown even when no slot matches the date, in which case the list is empty.
        alertDialogTime.show();

    }

    /**
     * Section callback over a Person list: position 0 always opens a section, and the header text
     * is the entry's date, read from its last name.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<com.obderex.model.Person> people) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0
                        || people.get(position).getLastName()
                        != people.get(position - 1).getLastName();
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return people.get(position).getLastName();
            }
        };
    }
    /**
     * Checks fields in a fixed order and stops at the first failure, showing its message and
     * focusing that field; only when all pass does it send the booking.
     */
    private void checkValidation() {
        if (binding.appCompatEditText.getText().toString().trim().isEmpty()){
            Snackbar.make(binding.mainScroll, getString(R.string.msg_hint_fname),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText.requestFocus();
        }else if (binding.appCompatEditText3.getText().toString().trim().isEmpty()){
            Snackbar.make(binding.mainScroll, getString(R.string.msg_hint_Date),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText3.requestFocus();
        }else if (binding.appCompatEditText7.getText().toString().trim().isEmpty()){
            Snackbar.make(binding.mainScroll, getString(R.string.msg_hint_time),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText7.requestFocus();
        }else if (binding.appCompatEditText4.getText().toString().trim().isEmpty()){
            Snackbar.make(binding.mainScroll, getString(R.string.msg_hint_phone_no),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText4.requestFocus();
        }else if (binding.appCompatEditText4.getText().toString().trim().length() < 7){
            Snackbar.make(binding.mainScroll, getString(R.string.valid_user_phone_no),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText4.requestFocus();
        }else if (!ValidationMethod.isValidEmail(binding.appCompatEditText5.getText().toString().trim())) {
            Snackbar.make(binding.mainScroll, getString(R.string.alert_invalid_email_),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText5.requestFocus();
        }else if (countryID==0){
            Snackbar.make(binding.mainScroll, getString(R.string.placeholder_select_country),Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE).show();
            binding.appCompatEditText6.requestFocus();
        }
        else {
            addAppoiment();
        }
    }
    /**
     * Sends the form as JSON and, on a confirmed booking, shows the server message and resets the
     * form.
     */
    private void addAppoiment() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject obj = new JSONObject();
        try {
            // The user id is read from storage again rather than from the cached user field.
            obj.put("user_id",new StorageUtil(mActivity).getUserInfo().getId());
            obj.put("first_name", binding.appCompatEditText.getText().toString().trim());
            // The chosen date is sent under the key "created".
            obj.put("created", binding.appCompatEditText3.getText().toString().trim());
            obj.put("time", binding.appCompatEditText7.getText().toString().trim());
            obj.put("phone", binding.appCompatEditText4.getText().toString().trim());
            obj.put("country_id", countryID);
            obj.put("email", binding.appCompatEditText5.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "exception:" + e.getMessage());
            progressDialog.dismiss();
        }
        // Any exception thrown while handling the reply is caught and logged, so a bad body cannot
        // break the screen.
        MyApplication.getInstance().getAPIInterface().add_appointments(RestService.requestBodyJsonObject(obj + "")).enqueue(new Callback<ResponseAddAppointment>() {
            @Override
            public void onResponse(Call<ResponseAddAppointment> call, Response<ResponseAddAppointment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    if (response.isSuccessful()) {
                        ResponseAddAppointment mainModel = response.body();
                        if (mainModel != null) {
                            if (mainModel.isSuccess()) {
                                // The form is cleared only when the reply also carries the booked
                                // user; a success without it leaves the fields as they are.
                                if (mainModel.getAppoimentUser() != null) {
                                    Snackbar.make(binding.mainScroll, mainModel.getMessage(),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                                    binding.appCompatEditText.setText("");
                                    binding.appCompatEditText3.setText("");
                                    binding.appCompatEditText4.setText("");
                                    binding.appCompatEditText5.setText("");
                                    binding.appCompatEditText8.setText("");
                                    binding.appCompatEditText7.setText("");
                                    // Selecting position 0 goes through onItemSelected, which
                                    // skips the placeholder, so countryID is reset here and the
                                    // next booking asks for a country again.
                                    binding.appCompatEditText6.setSelection(0);
                                    countryID = 0;
                                }
                            }else{
                                // When success is false, the server's own message is shown and the
                                // form is kept for another try.
                                Snackbar.make(binding.mainScroll, mainModel.getMessage(),Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                            }
                        } else
                            Log.e("body", "null");
                    } else {
                        Log.e("response", "false");
                        // A non-2xx status gets a generic message since no parsed body is
                        // available.
                        Snackbar.make(binding.mainScroll, "Connection error.",Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("response", e.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseAddAppointment> call, @NonNull Throwable t) {
                // Reached on transport failure such as no network or a timeout; the form keeps its
                // values.
                progressDialog.dismiss();
                Snackbar.make(binding.mainScroll, "Network failure",Snackbar.LENGTH_LONG).show();
                Log.e(TAG, "onFailure->>");
            }
        });
    }
}
