/*
 * Robolectric tests drive the sign-in, sign-up and forgot-password screens against the backend
 * AppHost starts, checking the message each step shows, what StorageUtil holds afterwards and the
 * device token the backend records. Each flow is chained screen by screen: AppHost.next launches
 * whatever activity the previous one started. The main looper only moves when a test idles it, so
 * waitFor keeps advancing it until a condition holds or 20 s pass. The static helpers are shared
 * with ProfileTest, and settle runs after every test so a push token or Snackbar does not carry
 * into the next.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obderex.model.ModelUser;
import com.obderex.services.MyFcmListenerService;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.storage.StorageUtil;
import com.obderex.stub.ClinicBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Sign in, sign up, forgot password, social sign-in, and the push token they send. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One backend serves every test, since AppHost creates it only once; deviceToken(email) reads
     * the token it received for that user.
     */
    private ClinicBackend backend;

    @Before
    public void setUp() {
        // Also points the app at this backend and drops the Snackbar manager, so no Snackbar from
        // an earlier test is queued ahead of this one's.
        backend = AppHost.start();
        // a device has an ANDROID_ID (the apps send it as udid); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // granted once before, so SignUpActivity asks no more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        settle();
    }

    /** Leaves no push token (it is static in the service) and no Snackbar (SnackbarManager is too). */
    static void settle() {
        // An empty token replaces whatever a test set, so a later test that never calls token
        // sends no leftover value.
        token("");
        // Four seconds is longer than a Snackbar's long duration, so one still showing is
        // dismissed before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    // ---- helpers (ProfileTest uses them too) ----

    static String unique(String name) {
        // nanoTime makes every address distinct, so repeated runs against the same backend do not
        // meet an existing account; unique("signin") gives signin followed by the nanosecond count
        // and @test.example.
        return name + System.nanoTime() + "@test.example";
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Fails with "timed out waiting for " plus what, after 20 s of real time.
        AppHost.until(what, condition);
    }

    /** The text of the newest Snackbar in the window, or null. */
    static String snack(Activity activity) {
        // A one-element array lets the recursive find hand its result back.
        String[] last = {null};
        // The whole decor view is walked, so a Snackbar attached anywhere in the window is found.
        find(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void find(View view, String[] last) {
        // Each match overwrites last[0], so the result is the last snackbar_text in depth-first
        // order, taken as the newest.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            last[0] = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }

    /**
     * Taps the button and waits for the message it gives. The last message goes first: a Snackbar
     * queued behind another is held only weakly by the SnackbarManager, and a GC loses it.
     */
    static void submit(Activity activity, int button, String message) {
        // Letting four seconds pass first clears the previous Snackbar, so an old one with the
        // same text cannot satisfy the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(activity, button);
        // A different message, or none, keeps the wait going until the timeout fails the test.
        waitFor("snackbar " + message, () -> message.equals(snack(activity)));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick runs the listener at once; idle then runs whatever it posted to the main
        // looper.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest dialog, once it shows this message. */
    static AlertDialog dialog(String message) {
        // All three checks are needed: the latest dialog may be of another type, already
        // dismissed, or showing a different message.
        waitFor("dialog " + message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && message.equals(((TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the picker and the country with this name in its list. */
    static void pickCountry(Activity activity, int pickerId, String name) {
        // The tap opens the picker as a list AlertDialog, taken below as the latest dialog.
        click(activity, pickerId);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = picker.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Matching the prefix "name (" keeps a name from matching a longer one that starts the
            // same: "Niger (" does not match "Nigeria (".
            if (items.getItem(i).toString().startsWith(name + " (")) {
                picker.getListView().performItemClick(null, i, i);
            }
        }
        // Runs what the item click posted, so the choice is applied before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ModelUser stored() {
        // A fresh StorageUtil reads the same preferences file the screens write, so this returns
        // what they stored, or null for no user.
        return new StorageUtil(RuntimeEnvironment.getApplication()).getUserInfo();
    }

    /** Firebase's part: a new registration token for this device. */
    static void token(String token) {
        // setupService creates the service and runs its onCreate before onNewToken is called.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken(token);
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private SignInActivity signInScreen() {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // for type and click.
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    // ---- sign in ----

    @Test
    public void signInStoresUserWithTokenAndOpensMain() {
        String email = unique("signin");
        // Registers the user on the backend, which also stores it; the next line clears the stored
        // user so only the sign-in can store it again.
        AppHost.signUp(email);
        new StorageUtil(RuntimeEnvironment.getApplication()).storeUserInfo(null);
        // Set before the screen opens, so the token sent with the sign-in can be compared with the
        // backend's copy.
        token("token-signin");
        SignInActivity activity = signInScreen();
        type(activity, R.id.email, email);
        type(activity, R.id.password, "secret123");
        click(activity, R.id.btn_sign_in);
        // The sign-in completes only as the looper is advanced; wait until it has started the next
        // activity.
        waitFor("MainActivity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, AppHost.next(activity).getClass());
        assertEquals(email, stored().getEmail());
        // Proves the token given to the service reached the backend with the sign-in.
        assertEquals("token-signin", backend.deviceToken(email));
    }

    @Test
    public void signInOnAWifiOnlyDeviceWithWifiOffShowsTheInternetAlert() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network, and a Wi-Fi network that is available but disconnected, leaves the
        // device with no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SignInActivity activity = signInScreen();
        type(activity, R.id.email, "demo@clinic.example");
        type(activity, R.id.password, "demo12345");
        click(activity, R.id.btn_sign_in);
        // The connection check fails before any request, so the alert with DialogClasses' message
        // appears and no screen is started.
        dialog("Please check your internet connection and try again.");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(CheckInternetConection.isOtherNetwork(activity));
    }

    @Test
    public void signInChecksInOrderAndShowsServerRefusal() {
        // One screen is reused: each submit fixes the field the last message named and expects the
        // next one, pinning the order empty email, email format, empty password, short password,
        // then the server's reply.
        SignInActivity activity = signInScreen();
        submit(activity, R.id.btn_sign_in, s(R.string.msg_invalid_email));
        type(activity, R.id.email, "not-an-email");
        submit(activity, R.id.btn_sign_in, s(R.string.alert_invalid_email));
        type(activity, R.id.email, "demo@clinic.example");
        submit(activity, R.id.btn_sign_in, s(R.string.msg_password_empty));
        type(activity, R.id.password, "short");
        submit(activity, R.id.btn_sign_in, s(R.string.msg_password_tosmall));
        type(activity, R.id.password, "wrong-password");
        // Every local check passes, so the request goes out and the backend's refusal text becomes
        // the Snackbar.
        submit(activity, R.id.btn_sign_in, "Incorrect password.");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // A refused sign-in leaves no user stored.
        assertNull(stored());
    }

    // ---- sign up ----

    private SignUpActivity signUpScreen(String name, String email, String phone, String password, String confirm) {
        // Sign-up is reached through the sign-in screen's button, as a user would reach it.
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.btn_sign_up);
        SignUpActivity activity = AppHost.next(signIn);
        type(activity, R.id.fullName, name);
        type(activity, R.id.email, email);
        type(activity, R.id.phone_number, phone);
        type(activity, R.id.password, password);
        type(activity, R.id.confirm_password, confirm);
        return activity;
    }

    @Test
    public void signUpStoresUserWithCountryAndTokenThenOpensMainAfter3s() {
        String email = unique("signup");
        // Set before sign-up so the backend's recorded token can be checked against it.
        token("token-signup");
        SignUpActivity activity = signUpScreen("Ann Marie Smith", email, "5551234567", "secret123", "secret123");
        // The chosen country decides the country_name and country_code asserted below, "FR" and
        // "+33".
        pickCountry(activity, R.id.country_code, "France");
        // Success is signalled by this Snackbar while the screen stays open.
        submit(activity, R.id.btn_sign_up, "Registration successful.");
        ModelUser user = stored();
        // The full name splits at its first space: the first word becomes first_name and the other
        // two, space kept, last_name.
        assertEquals("Ann", user.getFirst_name());
        assertEquals("Marie Smith", user.getLast_name());
        assertEquals("FR", user.getCountry_name());
        // country_code is checked in the stored user's JSON as Gson writes it.
        assertTrue(new Gson().toJson(user).contains("\"country_code\":\"+33\""));
        assertEquals("token-signup", backend.deviceToken(email));
        // MainActivity is not started as soon as the message shows.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // After three seconds of looper time the delayed start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, AppHost.next(activity).getClass());
    }

    @Test
    public void signUpChecksInOrderAndRefusesTakenEmail() {
        // Every field starts empty; each submit fixes one field and expects the next message,
        // pinning the order name, empty email, empty phone, phone length, email format, empty
        // password, short password, mismatched confirmation, then the server's refusal.
        SignUpActivity activity = signUpScreen("", "", "", "", "");
        submit(activity, R.id.btn_sign_up, s(R.string.alert_empty_firstname));
        type(activity, R.id.fullName, "Sam Lee");
        submit(activity, R.id.btn_sign_up, s(R.string.msg_invalid_email));
        type(activity, R.id.email, "sam-at-example");
        submit(activity, R.id.btn_sign_up, s(R.string.msg_hint_phone_no));
        type(activity, R.id.phone_number, "123456");
        // Six digits are refused and seven accepted, so seven is the shortest phone number that
        // passes.
        submit(activity, R.id.btn_sign_up, s(R.string.valid_user_phone_no));
        type(activity, R.id.phone_number, "1234567");
        submit(activity, R.id.btn_sign_up, s(R.string.alert_invalid_email));
        type(activity, R.id.email, "demo@clinic.example");
        submit(activity, R.id.btn_sign_up, s(R.string.msg_password_empty));
        type(activity, R.id.password, "short");
        submit(activity, R.id.btn_sign_up, s(R.string.msg_password_tosmall));
        type(activity, R.id.password, "secret123");
        submit(activity, R.id.btn_sign_up, s(R.string.msg_password_notequal));
        type(activity, R.id.confirm_password, "secret123");
        // The demo address is already registered on the backend, so every local check passes and
        // the server refuses.
        submit(activity, R.id.btn_sign_up, "This email is already registered.");
        // Waits past the three-second delay a successful sign-up uses, to show that nothing is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(stored());
    }

    // ---- forgot password ----

    @Test
    public void forgotPasswordSendsLinkForKnownEmailOnly() {
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.btn_forgot_password);
        ForgotActivity activity = AppHost.next(signIn);
        // With the email empty, the invalid-email message comes first.
        submit(activity, R.id.btn_forgot_password, s(R.string.msg_invalid_email));
        type(activity, R.id.email, unique("nobody"));
        // An address nobody registered is refused by the backend.
        submit(activity, R.id.btn_forgot_password, "No account is registered with this email.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After a refusal the screen stays open, even once its timers have had four seconds.
        assertFalse(activity.isFinishing());
        String email = unique("forgot");
        // Registering the address lets the backend find it.
        AppHost.signUp(email);
        type(activity, R.id.email, email);
        submit(activity, R.id.btn_forgot_password, "A link to reset your password has been sent to " + email + ".");
        // On success the screen stays open while the message shows.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds later the screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    // ---- social sign-in: the SDKs' own steps need their servers; the app's side of each is joined ----

    private static boolean logged(String tag, String start) {
        // Matches by message prefix among the captured entries for that tag; ShadowLog keeps them
        // until cleared.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    /** Hands the activity the SDK screen's result for the intent it started. */
    private static void answer(Activity activity, String sdkActivity, int resultCode, Intent data) {
        // The activity's next started-for-result intent must belong to the SDK screen named.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(sdkActivity, started.getComponent().getClassName());
        // Delivers the result as if that screen had finished, so the activity's onActivityResult
        // runs with the request code it used.
        shadowOf(activity).receiveResult(started, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void socialButtonsHandTheSdkResultsToTheApp() {
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.button);
        // Google's result as far as public API can make one: an Intent without an account (the
        // account's extras are the SDK's private format, written by its screen after Play services)
        answer(signIn, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                Activity.RESULT_OK, new Intent());
        // With no account in the result, the sign-in screen logs a failure code.
        assertTrue(logged("SignInActivity", "signInResult:failed code="));
        click(signIn, R.id.button2);
        answer(signIn, "com.facebook.FacebookActivity", Activity.RESULT_CANCELED, null);
        // The cancel callback logs "oncancel" under the tag "tag".
        assertTrue(logged("tag", "oncancel"));

        // Clears the log so the next oncancel check sees only the sign-up screen's entry.
        ShadowLog.clear();
        click(signIn, R.id.btn_sign_up);
        SignUpActivity signUp = AppHost.next(signIn);
        click(signUp, R.id.facebook_login);
        answer(signUp, "com.facebook.FacebookActivity", Activity.RESULT_CANCELED, null);
        assertTrue(logged("tag", "oncancel"));
        click(signUp, R.id.google_login); // the result reaches onActivityResult, which keeps a failure quiet
        answer(signUp, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                Activity.RESULT_CANCELED, new Intent());
        // A cancelled Google sign-in leaves the sign-up screen open.
        assertFalse(signUp.isFinishing());
        // Neither cancelled SDK result stores a user.
        assertNull(stored());
    }
}
