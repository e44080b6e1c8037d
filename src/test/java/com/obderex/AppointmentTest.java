/*
 * Robolectric tests drive the appointment form that MainActivity shows under its live-location
 * tab. open() taps that tab and waits for the country list and a first date reply. Helpers then
 * pick a country, a day in the calendar dialog and a time in the time-list dialog, and read
 * snackbar texts from the view tree. setUp signs up a fresh user through AppHost, so the name,
 * phone and email fields start prefilled from that user. Booking checks compare the pickers with
 * replies fetched straight through the app's API interface for the same country and date. A last
 * test starts MainActivity with a live-location notify_type extra and checks the clinic dialog
 * twice: once on creation and once on a new intent.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.obderex.api.RestService;
import com.obderex.appController.MyApplication;
import com.obderex.fragment.AppointmentFragment;
import com.obderex.model.ModelUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/** Appointment booking on AppointmentFragment and the live-location dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * Assigned only by open(), not by setUp, so every helper that reads views needs open() to have
     * run first.
     */
    private MainActivity activity;
    /**
     * The account signed up for this test; its name, phone and email are what the form prefills
     * and what a refused booking must leave in place.
     */
    private ModelUser user;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // System.nanoTime gives each test its own email, so each sign-up is for a new account.
        user = AppHost.signUp("appointment" + System.nanoTime() + "@test.example");
        // a spinner pick notifies its listener once, as on a device (not once more from the shadow)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so the flag is cleared to keep it from reaching
        // later tests in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Opens the booking screen from the bottom live-location tab and waits for its two first replies. */
    private void open() {
        // Robolectric's setup() takes the activity through create, start, resume and visible
        // before the tab is tapped.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_live_location_tab).performClick();
        // Runs the tab's fragment transaction now, so the form's views exist for the findViewById
        // calls that follow.
        activity.getSupportFragmentManager().executePendingTransactions();
        set(R.id.appCompatEditText3, "-"); // the date reply (country 0) clears it
        // A non-null spinner adapter shows the country reply has been applied, and an empty date
        // field shows the date reply has run. The "-" written just above keeps a field that was
        // empty all along from passing the check.
        assertTrue(AppHost.waitFor(() -> spinner().getAdapter() != null && text(R.id.appCompatEditText3).isEmpty(), 5000));
    }

    private Spinner spinner() {
        return activity.findViewById(R.id.appCompatEditText6);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void set(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private String snackbar() {
        List<View> found = new ArrayList<>();
        // Snackbar texts are matched by the Material library's snackbar_text id anywhere under the
        // decor view, whatever parent the snackbar was attached to.
        collect(activity.getWindow().getDecorView(), v -> v.getId() == com.google.android.material.R.id.snackbar_text, found);
        // With several matches, the last one in depth-first order is read; null means no snackbar
        // is attached.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /** Idles the main looper, its clock moving on (snackbars animate and time out), until this text (null: none) shows. */
    private boolean snackbarShows(String expected) {
        return AppHost.waitFor(() -> {
            // Each poll advances the main looper's clock by 50 ms and runs what comes due. This
            // lets a snackbar both appear and time out while the wait goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Objects.equals(expected, snackbar());
        }, 5000);
    }

    /**
     * Pre-order walk: a view is tested before its children, so matches come in layout order. out
     * is filled in place and returned, so callers can chain .get(0).
     */
    private static List<View> collect(View view, Predicate<View> test, List<View> out) {
        if (test.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), test, out);
            }
        }
        return out;
    }

    private void pickCountry(String name) {
        set(R.id.appCompatEditText3, "-"); // the reply's reload clears it
        // Selects by comparing item strings. The loop does not stop at a match, and if no item
        // matches nothing is selected and the wait below fails the assertion.
        for (int i = 0; i < spinner().getCount(); i++) {
            if (name.equals(spinner().getItemAtPosition(i))) {
                spinner().setSelection(i);
            }
        }
        // The selection triggers a reply that reloads the dates and clears the "-" set above;
        // waiting for that keeps later calendar reads from seeing the previous country.
        assertTrue(AppHost.waitFor(() -> text(R.id.appCompatEditText3).isEmpty(), 5000));
    }

    private View calendar() {
        // The tap must come first: it opens the calendar dialog, and the picker is then looked up
        // in the latest dialog.
        activity.findViewById(R.id.appCompatEditText3).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.robotoCalendarPicker);
    }

    /** The tappable day cells of the month the calendar shows. */
    private static List<View> freeDays(View calendar) {
        // A cell counts only if all three hold: it is tagged with a Date, it is enabled, and it
        // has a content description.
        return collect(calendar, v -> v.getTag() instanceof Date && v.isEnabled() && v.getContentDescription() != null,
                new ArrayList<>());
    }

    private static int monthShown(View calendar) {
        Calendar c = Calendar.getInstance();
        // The month comes from the first Date-tagged cell. Encoding it as year*12+month lets
        // months differ by exactly one across a year end: December 2024 is 24288+11 = 24299, and
        // January 2025 is 24300.
        c.setTime((Date) collect(calendar, v -> v.getTag() instanceof Date, new ArrayList<>()).get(0).getTag());
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }

    private static void arrow(View calendar, String text) {
        // Finds the arrow by its button text, "<" or ">"; get(0) throws if no such button exists.
        collect(calendar, v -> v instanceof Button && text.equals(((Button) v).getText().toString()), new ArrayList<>())
                .get(0).performClick();
    }

    /** The free days offered, from this month on if it has none left. */
    private static List<View> offeredDays(View calendar) {
        List<View> days = freeDays(calendar);
        // Only one step forward is tried. If the shown month has no tappable day left, the next
        // month's days are returned, possibly also empty.
        if (days.isEmpty()) {
            arrow(calendar, ">");
            days = freeDays(calendar);
        }
        return days;
    }

    private RecyclerView timeList() {
        activity.findViewById(R.id.appCompatEditText7).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyler_date_time);
        // The wait's result is not asserted here; an empty list shows up later in the caller's
        // getChildAt or count check.
        AppHost.waitFor(() -> list.getChildCount() > 0, 2000);
        return list;
    }

    /** Picks the first free date and its first free time through the pickers; returns {date, time}. */
    private String[] pickFirstSlot() {
        offeredDays(calendar()).get(0).performClick();
        RecyclerView times = timeList();
        times.getChildAt(0).performClick();
        // Reads back the date and time fields, which the two pickers fill when their items are
        // tapped.
        return new String[] {text(R.id.appCompatEditText3), text(R.id.appCompatEditText7)};
    }

    /** The stand-in's free times of the country on the date, read through the app's API. */
    private static List<String> serverTimes(int countryId, String date) throws Exception {
        // Calls data_time synchronously with execute() and reads the raw JSON body as a string.
        String body = MyApplication.getInstance().getAPIInterface()
                .data_time(RestService.requestBodyJsonObject("{\"country_id\":" + countryId + "}")).execute().body().string();
        // data.date_time is an array of objects keyed by date. optJSONArray returns null for an
        // object without the asked date, and the inner loop condition skips those. The start_time
        // values are gathered in reply order.
        JSONArray days = new JSONObject(body).getJSONObject("data").getJSONArray("date_time");
        List<String> times = new ArrayList<>();
        for (int i = 0; i < days.length(); i++) {
            JSONArray slots = days.getJSONObject(i).optJSONArray(date);
            for (int j = 0; slots != null && j < slots.length(); j++) {
                times.add(slots.getJSONObject(j).getString("start_time"));
            }
        }
        return times;
    }

    @Test
    public void liveLocationTabBooksAnAppointment() throws Exception {
        open();
        assertEquals(AppointmentFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        assertTrue(activity.findViewById(R.id.ll_live_location_tab).isSelected());
        assertFalse(activity.findViewById(R.id.ll_home_tab).isSelected());
        // prefilled from the stored user; countries with the placeholder first
        assertEquals(user.getFirst_name() + user.getLast_name(), text(R.id.appCompatEditText));
        assertEquals(user.getPhone(), text(R.id.appCompatEditText4));
        assertEquals(user.getEmail(), text(R.id.appCompatEditText5));
        // Position 0 of the spinner holds the placeholder prompt, followed by the three countries
        // in this order.
        String[] countries = {activity.getString(R.string.placeholder_select_country), "India", "UAE", "UK"};
        assertEquals(countries.length, spinner().getCount());
        for (int i = 0; i < countries.length; i++) {
            assertEquals(countries[i], spinner().getItemAtPosition(i));
        }
        // no country yet: no date to tap; UK (Tuesdays and Thursdays) gives its own dates
        View calendar = calendar();
        // With no country chosen, no day cell is tappable.
        assertTrue(freeDays(calendar).isEmpty());
        // Dismissed so that the next calendar() call reads a newly opened dialog rather than this
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        pickCountry("UK");
        calendar = calendar();
        Calendar now = Calendar.getInstance();
        int month = monthShown(calendar);
        // The calendar opens on the current month; ">" then "<" must move one month forward and
        // back.
        assertEquals(now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH), month);
        arrow(calendar, ">");
        assertEquals(month + 1, monthShown(calendar));
        arrow(calendar, "<");
        assertEquals(month, monthShown(calendar));
        List<View> days = offeredDays(calendar);
        assertFalse(days.isEmpty());
        SimpleDateFormat key = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = key.format(new Date());
        for (View day : days) {
            Calendar c = Calendar.getInstance();
            c.setTime((Date) day.getTag());
            assertTrue(c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY);
            // Comparing yyyy-MM-dd strings orders dates by text, e.g. "2024-03-05" < "2024-03-12",
            // so no offered day lies before today.
            assertTrue(key.format(c.getTime()).compareTo(today) >= 0);
        }
        // tap the first date, then the first of its times
        days.get(0).performClick();
        String date = text(R.id.appCompatEditText3);
        assertEquals(key.format((Date) days.get(0).getTag()), date);
        // The times are fetched with country_id 3 for UK, which sits at spinner position 3.
        List<String> expected = serverTimes(3, date);
        RecyclerView times = timeList();
        assertEquals(expected.size(), times.getAdapter().getItemCount());
        assertEquals(expected.get(0), ((TextView) times.getChildAt(0)).getText().toString());
        times.getChildAt(0).performClick();
        assertEquals(expected.get(0), text(R.id.appCompatEditText7));
        // a second look at the time list still lists the date's times
        assertEquals(expected.size(), timeList().getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();
        // book: the server's message, the form cleared
        activity.findViewById(R.id.button3).performClick();
        // The expected snackbar names the booked date and time, so the form's values are what the
        // server received.
        String booked = "Your appointment is booked for " + date + " at " + expected.get(0) + ".";
        assertTrue(snackbarShows(booked));
        for (int id : new int[] {R.id.appCompatEditText, R.id.appCompatEditText3, R.id.appCompatEditText7,
                R.id.appCompatEditText4, R.id.appCompatEditText5}) {
            assertEquals("", text(id));
        }
        // the booked slot is no longer offered
        pickCountry("UK");
        List<String> offered = new ArrayList<>();
        // Only the first time listed for the booked date is read. The check is that the booked
        // time no longer heads that date's list.
        for (View day : offeredDays(calendar())) {
            if (key.format((Date) day.getTag()).equals(date)) {
                day.performClick();
                offered.add(((TextView) timeList().getChildAt(0)).getText().toString());
            }
        }
        assertFalse(offered.contains(expected.get(0)));
    }

    @Test
    public void validationStopsAtTheFirstFailingFieldInOrder() {
        open();
        // With name and phone emptied, the email made invalid, and date and time empty after
        // open(), every field starts failing.
        for (int id : new int[] {R.id.appCompatEditText, R.id.appCompatEditText4}) {
            set(id, "");
        }
        set(R.id.appCompatEditText5, "not-an-email");
        // After messages[i] shows, fields[i] gets values[i]. The phone is filled twice: "12345"
        // clears the empty check but meets valid_user_phone_no, then "1234567" passes. After the
        // email is fixed, the seventh message is the country placeholder, because fields has six
        // entries and no country is ever chosen.
        int[] fields = {R.id.appCompatEditText, R.id.appCompatEditText3, R.id.appCompatEditText7,
                R.id.appCompatEditText4, R.id.appCompatEditText4, R.id.appCompatEditText5};
        String[] values = {"Ann Lee", "2030-01-01", "10:00", "12345", "1234567", "ann@test.example"};
        int[] messages = {R.string.msg_hint_fname, R.string.msg_hint_Date, R.string.msg_hint_time,
                R.string.msg_hint_phone_no, R.string.valid_user_phone_no, R.string.alert_invalid_email_,
                R.string.placeholder_select_country};
        for (int i = 0; i < messages.length; i++) {
            activity.findViewById(R.id.button3).performClick();
            assertTrue(snackbarShows(activity.getString(messages[i])));
            assertTrue(snackbarShows(null)); // let it time out before the next tap
            if (i < fields.length) {
                set(fields[i], values[i]);
            }
        }
    }

    @Test
    public void slotBookedMeanwhileIsRefusedAndTheFormKept() throws Exception {
        open();
        // Tapping the time field before any date is chosen gives only a snackbar.
        activity.findViewById(R.id.appCompatEditText7).performClick();
        assertTrue(snackbarShows("Please select date first."));
        assertTrue(snackbarShows(null));
        pickCountry("India");
        String[] slot = pickFirstSlot();
        // The same slot is booked directly through add_appointments, under this user's id but with
        // other details, so the form's own booking meets a taken slot.
        JSONObject other = new JSONObject().put("user_id", user.getId()).put("first_name", "Other").put("created", slot[0])
                .put("time", slot[1]).put("phone", "5550001").put("country_id", 1).put("email", "other@test.example");
        assertTrue(MyApplication.getInstance().getAPIInterface()
                .add_appointments(RestService.requestBodyJsonObject(other.toString())).execute().body().isSuccess());
        activity.findViewById(R.id.button3).performClick();
        assertTrue(snackbarShows("This slot is already booked. Please choose another time."));
        // After the refusal, the date, time, email and phone are all still in the form.
        assertEquals(slot[0], text(R.id.appCompatEditText3));
        assertEquals(slot[1], text(R.id.appCompatEditText7));
        assertEquals(user.getEmail(), text(R.id.appCompatEditText5));
        assertEquals(user.getPhone(), text(R.id.appCompatEditText4));
    }

    @Test
    public void liveLocationNotificationShowsTheClinicDialog() {
        // The notify_type extra makes MainActivity open the clinic dialog itself, with no tab tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notify_type", "notify_type_live_location");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertLiveLocationDialog();
        ShadowDialog.getLatestDialog().dismiss();
        // newIntent hands the same intent to the running activity; the dialog must appear again
        // from that path too.
        controller.newIntent(intent);
        assertLiveLocationDialog();
    }

    private void assertLiveLocationDialog() {
        // The wait covers a dialog that shows later than setup() or newIntent returns, and
        // requires the clinic layout's textView26, so another dialog does not pass.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textView26) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Obderex Clinic,", ((TextView) dialog.findViewById(R.id.textView26)).getText().toString());
        assertEquals("Dubai, UAE", ((TextView) dialog.findViewById(R.id.textView27)).getText().toString());
        ImageView image = dialog.findViewById(R.id.circle_image);
        // Glide's request for admin_image has finished and its bitmap is shown
        assertTrue(AppHost.waitFor(() -> image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete()
                && image.getDrawable() instanceof BitmapDrawable, 5000));
    }
}
