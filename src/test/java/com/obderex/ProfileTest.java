/*
 * Drives the profile screen and log out inside one MainActivity against the stub backend from
 * AppHost.start. Each test signs up a fresh user, opens the profile from the drawer and waits
 * until the server reply fills the form. It then edits and submits, answers the dialogs shown and
 * checks the stored user and the next activity. Dialog, typing and waiting helpers come from
 * AccountTest.
 */
package com.obderex;

import static com.obderex.AccountTest.click;
import static com.obderex.AccountTest.dialog;
import static com.obderex.AccountTest.s;
import static com.obderex.AccountTest.stored;
import static com.obderex.AccountTest.submit;
import static com.obderex.AccountTest.type;
import static com.obderex.AccountTest.unique;
import static com.obderex.AccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.TextView;

import com.obderex.appController.MyApplication;
import com.obderex.api.RestService;
import com.obderex.counrty_code.CountryCodePicker;
import com.obderex.model.ModelUser;
import com.obderex.storage.StorageUtil;
import com.obderex.stub.ClinicBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profile and log out, from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept from AppHost.start so a test can ask the backend which account id owns an email after a
     * change.
     */
    private ClinicBackend backend;
    /**
     * Built lazily by openProfile and reused, so a second openProfile in the same test opens a
     * fresh profile screen in the same activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = AppHost.start();
        // granted once before, so MainActivity asks no more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() {
        // Shared cleanup from AccountTest, run after every test here.
        AccountTest.settle();
    }

    private void openProfile(String expectedName) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        click(main, R.id.btn_profile);
        // The full-name field is set only once the server's profile reply arrives, so matching it
        // proves the form is loaded before any field is read.
        waitFor("profile of " + expectedName,
                () -> expectedName.equals(((TextView) main.findViewById(R.id.fullName)).getText().toString()));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void press(int which, String message) {
        // The button click is handed on through the main looper, so idling it makes the dialog's
        // action run before the test continues.
        dialog(message).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void expectSignIn() {
        // Sign out must both clear the stored user and start SignInActivity from the main
        // activity.
        assertNull(stored());
        assertEquals(SignInActivity.class, AppHost.next(main).getClass());
    }

    @Test
    public void profileIsFilledFromServerAndSaved() {
        String email = unique("profile");
        AppHost.signUp(email);
        // "Test User" and the phone number below are the values the sign-up helper registers.
        openProfile("Test User");
        assertEquals(email, text(R.id.email));
        assertEquals("9876543210", text(R.id.phone_no));
        type(main, R.id.fullName, "Nora Quinn");
        type(main, R.id.phone_no, "5550001112");
        AccountTest.pickCountry(main, R.id.country_code, "France");
        submit(main, R.id.btn_submit, "Profile updated successfully.");
        // The full name is split at the space: "Nora Quinn" is stored as first name "Nora" and
        // last name "Quinn".
        assertEquals("Nora", stored().getFirst_name());
        assertEquals("Quinn", stored().getLast_name());
        // The picked country is saved by its two-letter name code, France giving "FR".
        assertEquals("FR", stored().getCountry_name());
        openProfile("Nora Quinn"); // a fresh screen reads the saved values back
        assertEquals("5550001112", text(R.id.phone_no));
        assertEquals("FR", ((CountryCodePicker) main.findViewById(R.id.country_code)).getSelectedCountry().nameCode);
    }

    @Test
    public void passwordChangeAsksThenOffersSignOut() {
        AppHost.signUp(unique("password"));
        openProfile("Test User");
        click(main, R.id.change_password);
        // Two dialogs follow in order: a confirmation of the change, then a message whose positive
        // button signs the user out.
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert_change_pass));
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert_reset_pass));
        expectSignIn();
    }

    @Test
    public void emailChangeSignsOutAndATakenEmailIsRefused() {
        int id = AppHost.signUp(unique("email")).getId();
        openProfile("Test User");
        // This address already belongs to the backend's demo account, so the first submit must be
        // refused with the message below.
        type(main, R.id.email, "demo@clinic.example");
        submit(main, R.id.btn_submit, "This email is already used by another account.");
        String email = unique("changed");
        type(main, R.id.email, email);
        click(main, R.id.btn_submit);
        // A successful email change asks for confirmation and then signs out.
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert__email));
        expectSignIn();
        // The new address must map to the same account id, showing the email was changed rather
        // than a new account being made.
        assertEquals(id, backend.userId(email));
    }

    @Test
    public void socialAccountCannotChangeEmailOrPassword() throws Exception {
        // The social id goes in the fb_id field even for a google login. The device token is
        // empty.
        JSONObject json = new JSONObject().put("fb_id", "g-1").put("first_name", "Gina").put("last_name", "Google")
                .put("email", unique("google")).put("login_type", "google").put("device_token", "")
                .put("device_type", "Android").put("udid", "test");
        // Calls the API synchronously through Retrofit's execute and stores the returned user as
        // if a social sign-in had completed.
        ModelUser user = MyApplication.getInstance().getAPIInterface()
                .sociallogin(RestService.requestBodyJsonObject(json.toString())).execute().body().getUsreInfo();
        new StorageUtil(RuntimeEnvironment.getApplication()).storeUserInfo(user);
        openProfile("Gina Google");
        // For a google account, tapping the email field shows a dialog instead of allowing the
        // edit, and the password button shows another.
        click(main, R.id.email);
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert_reset_email));
        click(main, R.id.change_password);
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert_blog_pass));
        // After both refusals the stored email is still the one from the social login.
        assertEquals(user.getEmail(), stored().getEmail());
    }

    // ---- log out ----

    @Test
    public void logOutFromDrawerClearsUserAndOpensSignIn() {
        AppHost.signUp(unique("logout"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_logout);
        press(DialogInterface.BUTTON_POSITIVE, s(R.string.alert_want_to_logout));
        // The sign-in start comes after the confirmed logout reaches the main looper, so this
        // waits until an activity start is recorded.
        waitFor("sign-in screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        expectSignIn();
    }
}
