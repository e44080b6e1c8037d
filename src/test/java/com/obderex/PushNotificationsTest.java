/*
 * Exercises push handling, the notifications screen, the deleted-account sign-out and the update
 * prompt against the stub backend. push builds an FCM-style RemoteMessage and hands it straight to
 * MyFcmListenerService. Results are read from Robolectric's notification manager, from
 * MainActivity's RecyclerView rows, from the latest dialog, and from the queue of started
 * activities. setUp fixes the time zone and signs up a unique user. tearDown restores the zone,
 * resets the published app version and passes an empty token, so state from one test does not
 * reach the next.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.obderex.adapter.NotificationAdapter;
import com.obderex.fragment.NotificationFragment;
import com.obderex.model.ModelUser;
import com.obderex.services.MyFcmListenerService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Push, the notifications screen, the account check and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction, before setUp changes the default, so tearDown can put the
     * machine's zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ClinicBackend backend;
    private ModelUser user;
    private String email;

    @Before
    public void setUp() {
        // Pins the zone, so the stamps formatted in relativeDateBuckets and the adapter that
        // parses them agree whatever the machine's zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        backend = AppHost.start();
        // nanoTime makes each test's address distinct, so repeated sign-ups do not clash.
        email = "push" + System.nanoTime() + "@test.example";
        user = AppHost.signUp(email);
    }

    @After
    public void tearDown() {
        // "1.0" not forced is the reply under which no update prompt appears, as the last test
        // checks.
        backend.setAppVersion("1.0", false);
        // The account-deleted tests register a token; sending an empty one replaces it before the
        // next test.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("");
        TimeZone.setDefault(zone);
    }

    private static void until(BooleanSupplier condition) {
        AppHost.until("the screen", condition);
    }

    private void push(String type, String description) throws Exception {
        // The payload's own fields travel as one JSON string under the "data" key, with the image
        // served by the stub backend.
        JSONObject data = new JSONObject().put("description", description)
                .put("image", backend.baseUrl() + "images/offer.png");
        RemoteMessage message = new RemoteMessage.Builder("clinic@fcm.googleapis.com")
                .addData("title", "Clinic news").addData("user_id", "" + user.getId())
                .addData("notify_type", type).addData("data", data.toString()).build();
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(message);
    }

    private List<Notification> posted() {
        // Robolectric's shadow NotificationManager returns every notification posted so far in
        // this test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent typed(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("notify_type", type);
    }

    private static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static int rowCount(MainActivity activity) {
        // Returns -1 while the list is not yet in the view tree, so until keeps polling instead of
        // failing. getChildCount counts laid-out rows.
        return rows(activity) == null ? -1 : rows(activity).getChildCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog(String message) {
        // Polls until the newest dialog is a showing AlertDialog with exactly this message, which
        // also waits out any network call that comes before it.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; AlertController hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last activity started, leaving out MainActivity's CALL_PHONE permission request. */
    private static Intent lastStarted(MainActivity activity) {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so this drains the queue and
        // keeps the last non-permission entry.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) last = i;
        }
        return last;
    }

    private static String big(Notification n) {
        // Reads the expanded text, where the shortened description is expected.
        return n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    @Test
    public void pushPostsNotificationThatOpensTheList() throws Exception {
        // The backend entry has no URL. The push itself carries a different description, so the
        // row checked later comes from the server list.
        backend.addNotification(user.getId(), "Offer", "20% off peels", "");
        String description = "Skin care week: ".repeat(8); // 128 characters
        push("notify_type_add_notification", description);

        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Clinic news", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A 128-character description is cut to its first 100 characters followed by "..".
        assertEquals(description.substring(0, 100) + "..", big(n));

        // The saved intent of the notification's PendingIntent is launched as a real MainActivity
        // to follow the tap.
        Intent content = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), content.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, content).setup().get();
        // One row means the server's single notification has loaded into NotificationFragment's
        // list.
        until(() -> rowCount(activity) == 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationFragment);
        assertEquals("Offer", text(rows(activity).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void descriptionIsShortenedAndNothingIsPostedWithoutUser() throws Exception {
        // 125 characters are posted whole; the 126 characters on the next push are cut to 100 plus
        // "..". Other and live-location types still post.
        String exact = "x".repeat(125);
        push("other", exact);
        push("notify_type_live_location", exact + "y");
        assertEquals(2, posted().size());
        // A message without a notify_type is still posted as a third notification.
        push(null, "A message with no notify_type");
        assertEquals(3, posted().size());
        List<String> texts = new ArrayList<>();
        for (Notification n : posted()) texts.add(big(n));
        assertTrue(texts.contains(exact));
        assertTrue(texts.contains("x".repeat(100) + ".."));

        // With no stored user, the next push must post nothing, so the count stays at 3.
        new StorageUtil(app).storeUserInfo(null);
        push("notify_type_add_notification", "For nobody");
        assertEquals(3, posted().size());
    }

    @Test
    public void notificationIntentListsDeletesAndOpensUrls() {
        backend.addNotification(user.getId(), "Offer", "20% off peels", "http://clinic.example/offer");
        backend.addNotification(user.getId(), "Reminder", "Your visit is tomorrow", "");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Delivered to the running activity as a new intent, which should switch it to the
        // notifications screen.
        controller.newIntent(typed("notify_type_add_notification"));
        until(() -> rowCount(activity) == 2);
        // "Reminder" was added second and appears first, so the list shows the newest entry at the
        // top.
        View newest = rows(activity).getChildAt(0);
        assertEquals("Reminder", text(newest, R.id.tv_title));
        assertEquals("Your visit is tomorrow", text(newest, R.id.desc));
        // the adapter adds 18 s to every age
        assertTrue(text(newest, R.id.right_txt_date).matches("\\d+ seconds ago"));

        newest.findViewById(R.id.delete_layout).performClick();
        // Deleting asks for confirmation first. Only the positive button removes the row.
        press(dialog("Delete this notification?"), AlertDialog.BUTTON_POSITIVE);
        // Waits for both the count and the remaining title, so the checks below see the list after
        // the server delete.
        until(() -> rowCount(activity) == 1 && "Offer".equals(text(rows(activity).getChildAt(0), R.id.tv_title)));

        View offer = rows(activity).getChildAt(0);
        // A row with a URL shows it with a "URL: " prefix, and tapping it opens that address in a
        // viewer.
        assertEquals("URL: http://clinic.example/offer", text(offer, R.id.url));
        offer.findViewById(R.id.url).performClick();
        Intent browser = lastStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://clinic.example/offer", browser.getDataString());
    }

    @Test
    public void emptyListShowsNotFound() {
        // The new user has no notifications, so the not-found view should show and the list should
        // be hidden.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, typed("notify_type_add_notification")).setup().get();
        until(() -> activity.findViewById(R.id.not_found) != null
                && activity.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows(activity).getVisibility());
    }

    @Test
    public void relativeDateBuckets() {
        // Only getFormatDate is used, so an empty list and a null second argument are enough.
        NotificationAdapter adapter = new NotificationAdapter(new ArrayList<>(), null, app);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Dropped to whole seconds because the stamp format has no milliseconds.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Seconds in a day, as case ages are given in seconds.
        long day = 86_400;
        // Each case pairs an age in seconds with the expected label. For 90 s, the stamp is 72 s
        // old, 18 s are added back, giving 90 s and "1 min ago".
        Object[][] cases = {{0L, "Just now"}, {90L, "1 min ago"}, {330L, "5 mins ago"}, {3_700L, "1 hr ago"},
                {10_900L, "3 hrs ago"}, {day + 100, "1 day ago"}, {3 * day + 100, "3 days ago"},
                {14 * day + 100, "2 weeks ago"}, {35 * day, "1 month ago"}, {95 * day, "3 months ago"},
                {370 * day, "1 year ago"}, {800 * day, "2 years ago"}};
        for (Object[] c : cases) {
            // getFormatDate adds 18 s to every age: this stamp makes it read the given age.
            String stamp = format.format(new Date(now - ((Long) c[0] - 18) * 1000));
            assertEquals(c[1], adapter.getFormatDate(stamp));
        }
        // A stamp 12 s old reads as 30 s; a second boundary passing during the test can make it
        // 31, hence the pattern.
        assertTrue(adapter.getFormatDate(format.format(new Date(now - (30 - 18) * 1000))).matches("3[01] seconds ago"));
        // A stamp that cannot be parsed gives an empty label.
        assertEquals("", adapter.getFormatDate("not a date"));
    }

    @Test
    public void deletedAccountIsSignedOutOnBroadcast() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registering a token makes the app check the account, and with the user still present no
        // alert should appear.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("token-" + email);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The condition is never true, so this is a plain 500 ms pause letting the background
        // check finish.
        AppHost.waitFor(() -> false, 500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog); // user known: token stored

        assertTrue(backend.deleteUser(email));
        // The account-deleted push should show a sign-out dialog instead of posting a
        // notification, as the last assertion checks.
        push("notify_type_account_deleted", "Your account was removed");
        press(dialog("Your account no longer exists. Please sign in again."), AlertDialog.BUTTON_POSITIVE);
        // Confirming clears the stored user and starts SignInActivity.
        assertNull(new StorageUtil(app).getUserInfo());
        assertEquals(SignInActivity.class.getName(), lastStarted(activity).getComponent().getClassName());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void deletedAccountIsSignedOutOnIntent() {
        // Same check as the broadcast test, but the sign-out is triggered by an intent delivered
        // to a running MainActivity.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("token-" + email);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.waitFor(() -> false, 500);
        assertTrue(backend.deleteUser(email));
        controller.newIntent(typed("notify_type_account_deleted"));
        press(dialog("Your account no longer exists. Please sign in again."), AlertDialog.BUTTON_POSITIVE);
        assertNull(new StorageUtil(app).getUserInfo());
        assertEquals(SignInActivity.class.getName(), lastStarted(controller.get()).getComponent().getClassName());
    }

    @Test
    public void updatePromptWhenAnotherVersionIsPublished() {
        // A published version other than the installed one, and not forced, makes MainActivity
        // prompt on start.
        backend.setAppVersion("2.0", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(dialog("A new version is available. Please update."), AlertDialog.BUTTON_POSITIVE);
        Intent store = lastStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for the app's package.
        assertEquals("market://details?id=com.obderex", store.getDataString());
    }

    @Test
    public void updatePromptCancelsAndNeedsANotForcedOtherVersion() {
        backend.setAppVersion("2.0", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = dialog("A new version is available. Please update.");
        // The negative button only closes the prompt.
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());

        // "1.0" matches the installed version and "3.0" is flagged forced; in neither case may any
        // dialog appear.
        for (Object[] reply : new Object[][]{{"1.0", false}, {"3.0", true}}) {
            backend.setAppVersion((String) reply[0], (Boolean) reply[1]);
            // Clears the record of earlier dialogs so the null check sees only what this launch
            // shows.
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            // A fixed one-second pause, as the condition never holds, so a late prompt would have
            // time to appear.
            AppHost.waitFor(() -> false, 1000);
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
