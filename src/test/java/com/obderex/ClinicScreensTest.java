/*
 * Robolectric tests sign up through AppHost, open MainActivity and walk its clinic screens: about,
 * services, gallery, news, offers, contact, call-us, blog and the video grids. They check the
 * texts those screens render and the intents they start. Screens load asynchronously, so checks
 * poll through until(), which hands the condition to AppHost.until, and settle() keeps polling for
 * half a second. Tests that need failing requests start their own ClinicBackend, point the
 * obderex.baseUrl property at it before open(), then stop it and restart it on the same port.
 * emptyBackend() serves an edited copy of the seed so that empty lists can be checked.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obderex.adapter.AboutUsAdapter;
import com.obderex.adapter.NotificationAdapter;
import com.obderex.adapter.ServiceAdapter;
import com.obderex.adapter.VideoTipsAdapter;
import com.obderex.fragment.BeforeAfterFragment1;
import com.obderex.fragment.HomeFragment;
import com.obderex.fragment.NewsFragment;
import com.obderex.model.AboutYoutubeUrl;
import com.obderex.model.NotificationData;
import com.obderex.model.ResponseBlogData;
import com.obderex.model.ResponseServiceData;
import com.obderex.model.YoutubeUrl;
import com.obderex.stub.ClinicBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** MainActivity's clinic screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClinicScreensTest {

    /**
     * Built once on first use by emptyBackend() and kept in a static field, so every test in the
     * JVM that needs it shares the same server.
     */
    private static ClinicBackend emptyBackend;
    /**
     * The server AppHost.start returns; the contact test reads the messages it recorded.
     */
    private ClinicBackend backend;
    private MainActivity activity;
    /**
     * A unique address per test. open() signs up with it, and the contact form must show it
     * prefilled.
     */
    private String email;

    @Before
    public void setUp() {
        backend = AppHost.start();
        email = "clinic" + System.nanoTime() + "@test.example";
    }

    private void open() {
        // The sign-up comes before the activity is built, so MainActivity starts with this account
        // already in place.
        AppHost.signUp(email);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities(); // the CALL_PHONE request
    }

    private static void until(BooleanSupplier condition) {
        AppHost.until("the screen", condition);
    }

    /** Lets replies and frames run for half a second. */
    private static void settle() {
        // The condition turns true only once 500 ms of wall time have passed, so the poll never
        // ends early.
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the tasks the click queued, such as fragment transactions,
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only TextViews that are shown count, and their texts are trimmed; buttons and EditTexts
        // are TextViews too. The walk is pre-order, so lists of texts come in layout order.
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString().trim());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private boolean shows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertView(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private RecyclerView list(int id) {
        // The search is limited to the container fragment's view, so the same id in a dialog or
        // elsewhere is not matched. The wait needs both items in the adapter and at least one
        // laid-out row.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private boolean visible(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** A stand-in of the test's own, which it can stop to make requests fail. */
    private static ClinicBackend ownBackend() throws IOException {
        ClinicBackend own = ClinicBackend.start();
        // Every test that calls this sets the property before open(), so the activity built
        // afterwards talks to this server.
        System.setProperty("obderex.baseUrl", own.baseUrl());
        return own;
    }

    private static void restart(ClinicBackend stopped) throws IOException {
        // Restarts on the stopped server's port, so the base URL the app already holds still
        // reaches it; "" + port turns the int into the string main expects.
        ClinicBackend.main(new String[]{"stubs/clinic-seed.json", "" + URI.create(stopped.baseUrl()).getPort()});
    }

    @Test
    public void toolbarsSwitchAndBackPopsThenAsksToExit() {
        open();
        // Home shows only the main toolbar. News switches to the second toolbar, and the gallery
        // adds the toolbar with the "more" button.
        assertTrue(visible(R.id.main_toolbar) && !visible(R.id.toolbar_view) && !visible(R.id.toolbar_view_2));
        click(R.id.btn_news);
        assertTrue(!visible(R.id.main_toolbar) && !visible(R.id.toolbar_view) && visible(R.id.toolbar_view_2));
        assertEquals("News", ((TextView) view(R.id.subTitle)).getText().toString());
        click(R.id.btn_before_after);
        assertTrue(visible(R.id.toolbar_view) && visible(R.id.more));
        assertEquals("Gallery", ((TextView) view(R.id.subTitle)).getText().toString());

        // Each back tap pops one screen and restores that screen's toolbar and subtitle, down to
        // the home fragment.
        click(R.id.iv_back);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
        assertTrue(!visible(R.id.toolbar_view) && "News".equals(((TextView) view(R.id.subTitle)).getText().toString()));
        click(R.id.iv_back);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(visible(R.id.main_toolbar) && !visible(R.id.toolbar_view_2));

        // Back on the home screen opens an exit dialog. The negative button keeps the activity,
        // and a second back followed by the positive button finishes it.
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!exit.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTextsAndImageOpensVideo() {
        open();
        click(R.id.btn_about);
        until(() -> shows("Who we are"));
        assertTrue(shows("Obderex is a cosmetic and aesthetic clinic run by board-certified dermatologists and plastic surgeons."));
        assertTrue(shows("Mission and vision"));
        // The image tap is made only once a drawable is shown, i.e. after the about reply has been
        // applied.
        until(() -> ((ImageView) activity.findViewById(R.id.iv_main)).getDrawable() != null);
        activity.findViewById(R.id.iv_main).performClick();
        assertView("https://videos.clinic.example/watch/clinic-tour");
    }

    @Test
    public void aboutReplyAfterTheActivityIsGoneIsDropped() {
        // There are no assertions: the test passes if a reply arriving after destroy() throws
        // nothing during settle().
        AppHost.signUp(email);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_about).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions(); // the screen asks for its texts
        controller.pause().stop().destroy();
        settle(); // the reply arrives after the activity is destroyed
    }

    @Test
    public void servicesShowRowsWithSubServiceGrids() {
        open();
        click(R.id.btn_service);
        RecyclerView rows = list(R.id.recyclerView);
        // Four service rows; the first row's grid holds four sub-services in two columns.
        assertEquals(4, rows.getAdapter().getItemCount());
        View face = rows.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView grid = face.findViewById(R.id.sub_recyclerview);
        until(() -> grid.getChildCount() == 4);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The row's texts, in layout order, are its title followed by its sub-services.
        assertEquals(Arrays.asList("Face", "Lip fillers", "Cheek contouring", "Chin augmentation", "Wrinkle relaxers"), texts(face));
    }

    @Test
    public void galleryPagesFiltersAndShowsFullImage() {
        open();
        click(R.id.btn_before_after);
        RecyclerView gallery = list(R.id.recyclerList);
        // Page 1 (6 photos) fits on the screen, so its last row asks for page 2 at once.
        until(() -> gallery.getAdapter().getItemCount() == 12);
        gallery.scrollToPosition(11);
        // Scrolling to the last of 12 photos asks for page 3, which adds two more.
        until(() -> gallery.getAdapter().getItemCount() == 14);
        // Scrolling to the new end and settling must leave the count at 14, so no further page is
        // asked for.
        gallery.scrollToPosition(13);
        settle();
        assertEquals(14, gallery.getAdapter().getItemCount());

        // Tap shows the full image; close dismisses it.
        gallery.scrollToPosition(0);
        until(() -> gallery.findViewHolderForAdapterPosition(0) != null);
        gallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView4).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing() && full.findViewById(R.id.iv_advertisement) != null);
        full.findViewById(R.id.close).performClick();
        assertFalse(full.isShowing());

        // "more": all photos first, then the categories; picking one reloads page 1 of that category.
        click(R.id.more);
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter names = popup.getListView().getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < names.getCount(); i++) shown.add(((ResponseBlogData) names.getItem(i)).getName());
        assertEquals(Arrays.asList("All photos", "Lips", "Nose", "Cheeks", "Chin", "Jawline"), shown);
        // Position 2 is "Nose"; picking it replaces the list with that category's four photos
        // rather than appending to them.
        popup.performItemClick(2);
        until(() -> gallery.getAdapter().getItemCount() == 4);
        settle();
        assertEquals(4, gallery.getAdapter().getItemCount());
        click(R.id.more);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(5); // no photos yet
        until(() -> visible(R.id.not_found) && gallery.getVisibility() == View.GONE);
        click(R.id.more);
        // Choosing "All photos" reloads from page 1 and again reaches 12 through the automatic
        // second page.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        until(() -> gallery.getAdapter().getItemCount() == 12);
    }

    @Test
    public void galleryAsksAgainForAPageThatFailed() throws Exception {
        ClinicBackend own = ownBackend();
        open();
        click(R.id.btn_before_after);
        RecyclerView gallery = list(R.id.recyclerList);
        until(() -> gallery.getAdapter().getItemCount() == 12);
        settle();
        own.stop();
        gallery.scrollToPosition(11); // page 3 fails
        settle();
        // The failed page adds nothing, and the 12 earlier photos stay.
        assertEquals(12, gallery.getAdapter().getItemCount());
        restart(own);
        gallery.setItemViewCacheSize(0); // rows scrolled back into view are bound again
        // Each poll scrolls to the top and back to the last row, so the row is bound again and
        // page 3 is asked for again until the restarted server answers.
        until(() -> {
            gallery.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            gallery.scrollToPosition(11);
            return gallery.getAdapter().getItemCount() == 14;
        });
    }

    @Test
    public void secondGalleryLoadsOnceForEachViewAndShowsAFailure() throws Exception {
        ClinicBackend own = ownBackend();
        open();
        // BeforeAfterFragment1 is shown directly through showFragment; it loads a single page of
        // six photos.
        activity.showFragment(new BeforeAfterFragment1(), activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> list(R.id.recyclerList).getAdapter().getItemCount() == 6);
        click(R.id.btn_news);
        click(R.id.iv_back); // a new view loads the photos again
        RecyclerView grid = list(R.id.recyclerList);
        // After settling, the new view still holds six items, so its load ran once rather than
        // adding to an earlier one.
        settle();
        assertEquals(6, grid.getAdapter().getItemCount());

        own.stop();
        click(R.id.btn_news);
        click(R.id.iv_back);
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        until(() -> root.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
        // With the server stopped, the failure shows not_found and hides temp.
        assertEquals(View.GONE, root.findViewById(R.id.temp).getVisibility());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View reboundRow(RecyclerView.Adapter adapter) {
        // The holder is created with a bare FrameLayout parent and view type 0. Binding position 0
        // and then position 1 on the same holder checks that nothing from the first item survives.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        return row.itemView;
    }

    private static <T> ArrayList<T> items(Class<T> type, String... json) {
        ArrayList<T> out = new ArrayList<>();
        // Gson's fromJson(String) reads leniently, so these strings with unquoted names and single
        // quotes parse.
        for (String item : json) out.add(new Gson().fromJson(item, type));
        return out;
    }

    @Test
    public void rowsBoundAgainKeepNothingOfTheirEarlierItem() {
        open();
        String video = "{video_title: 'Tip', video_link: 'https://videos.clinic.example/1', video_thum: '/images/tip1.png'}";
        // The second item has no link, so after the rebind a tap on either video row must start no
        // activity.
        reboundRow(new VideoTipsAdapter(activity, null, items(YoutubeUrl.class, video, "{video_title: 'Soon'}")))
                .findViewById(R.id.video_id).performClick();
        reboundRow(new AboutUsAdapter(activity, null, items(AboutYoutubeUrl.class, video, "{video_title: 'Soon'}")))
                .findViewById(R.id.video_id).performClick();
        assertNull(started());

        View service = reboundRow(new ServiceAdapter(activity, null, items(ResponseServiceData.class,
                "{service_name: 'Face', sub_service: ['Lip fillers']}", "{service_name: 'Consultation'}")));
        // The second service has no sub_service, so the rebound row's grid keeps no adapter from
        // "Face".
        assertNull(((RecyclerView) service.findViewById(R.id.sub_recyclerview)).getAdapter());

        View notice = reboundRow(new NotificationAdapter(items(NotificationData.class,
                "{id: 1, title: 'Offer', url: 'http://clinic.example/offer'}", "{id: 2, title: 'Reminder', url: ''}"), null, activity));
        // The second notification's url is empty, and the rebound row must show that, not the
        // first item's URL.
        assertEquals("", ((TextView) notice.findViewById(R.id.url)).getText().toString());
    }

    @Test
    public void newsRowsShowFormattedDates() {
        open();
        click(R.id.btn_news);
        View row = list(R.id.video_layout).findViewHolderForAdapterPosition(0).itemView;
        // The news reply's date is shown formatted, e.g. "Mar 12, 2024".
        assertTrue(texts(row).containsAll(Arrays.asList("Mar 12, 2024", "New branch opens in Dubai")));
    }

    private void videoGrid(int tile, String title, String link) {
        // Going back to the home tab first means each call starts from home, whatever the previous
        // call left showing.
        click(R.id.ll_home_tab);
        click(tile);
        RecyclerView grid = list(R.id.recyclerList);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first).contains(title));
        first.findViewById(R.id.video_id).performClick();
        assertView(link);
    }

    @Test
    public void videoTipsAndTvShowsOpenTheirLinks() {
        open();
        videoGrid(R.id.spacer4, "Caring for your skin after a peel", "https://videos.clinic.example/watch/after-peel");
        videoGrid(R.id.spacer5, "Morning Health: ageing skin", "https://videos.clinic.example/watch/tv-ageing-skin");
    }

    @Test
    public void offersShowTitleSubtitleAndImage() {
        open();
        click(R.id.btn_offer);
        // Row 1 is read, and its only shown texts are its title and subtitle.
        View row = list(R.id.constraintLayout).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList("Peel package", "Three chemical peels for the price of two."), texts(row));
        ImageView image = row.findViewById(R.id.iv_garden_image);
        // bn1 (48 px) stands in until the offer's image arrives from the stand-in.
        until(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != 48);
    }

    @Test
    public void contactListsAddressesChecksAndSendsTheForm() throws Exception {
        open();
        click(R.id.btn_contact);
        RecyclerView rows = list(R.id.constraintLayout);
        assertTrue(texts(rows).contains("12 Linking Road, Bandra West, Mumbai 400050"));
        EditText name = activity.findViewById(R.id.editText), mail = activity.findViewById(R.id.editText6),
                message = activity.findViewById(R.id.editText7);
        assertEquals(email, mail.getText().toString());

        // Each step sets name and email while the message stays empty, so the fourth step fails
        // only on the message.
        String[][] steps = {{"", "", "Please enter your name"}, {"Asha", "", "Please enter your email"},
                {"Asha", "asha@", "Please enter a valid email address"}, {"Asha", "asha@test.example", "Please enter your message"}};
        for (String[] step : steps) {
            name.setText(step[0]);
            mail.setText(step[1]);
            message.setText("");
            click(R.id.button5);
            until(() -> shows(step[2]));
            // Let it time out: a snackbar queued behind a showing one is held only weakly.
            until(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) == null);
        }
        message.setText("Do you open on Sundays?");
        click(R.id.button5);
        until(() -> shows("Thank you for contacting us. We will get back to you soon."));
        // The server records each contact message; the newest one, printed as a map, holds exactly
        // the three fields sent.
        assertEquals("{first_name=Asha, email=asha@test.example, message=Do you open on Sundays?}",
                backend.contactMessages().get(backend.contactMessages().size() - 1).toString());
        // Joining the three fields gives "" only if all of them were cleared after sending.
        assertEquals("", name.getText().toString() + mail.getText() + message.getText());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_email).performClick();
        // The address is URL-encoded in daddr, with spaces as %20 and the comma as %2C.
        assertView("http://maps.google.com/maps?daddr=12%20Linking%20Road%2C%20Bandra%20West%2C%20Mumbai%20400050");
    }

    /** Opens the call-us popup once the contact lists have arrived (then the heading has no "No "). */
    private Dialog callUs() {
        // Each poll taps the tab again and reads the newest dialog, until its heading reads
        // "Appointment".
        until(() -> {
            click(R.id.ll_call_us_tab);
            TextView heading = ShadowDialog.getLatestDialog().findViewById(R.id.textView14);
            return heading.getText().toString().equals("Appointment");
        });
        Dialog popup = ShadowDialog.getLatestDialog();
        until(() -> ((RecyclerView) popup.findViewById(R.id.recyler_appointment)).getChildCount() > 0);
        return popup;
    }

    @Test
    public void callUsListsNumbersAndDials() {
        open();
        Dialog popup = callUs();
        RecyclerView appointments = popup.findViewById(R.id.recyler_appointment), hotlines = popup.findViewById(R.id.recyler_hotline);
        // Two hotline rows and three appointment rows; each row's texts are the number and then
        // the country in brackets.
        until(() -> hotlines.getChildCount() == 2 && appointments.getChildCount() == 3);
        assertEquals("WhatsApp", ((TextView) popup.findViewById(R.id.textView19)).getText().toString());
        assertEquals(Arrays.asList("+91 22 4000 1234", "(India)"), texts(appointments.getChildAt(0)));
        assertEquals(Arrays.asList("+971 50 123 4567", "(UAE)"), texts(hotlines.getChildAt(1)));

        appointments.getChildAt(0).findViewById(R.id.imageView5).performClick(); // the dialer needs no permission
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getScheme());
        // The scheme-specific part is the number exactly as listed, spaces included.
        assertEquals("+91 22 4000 1234", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void websiteTabAndSocialIconsOpenTheBrowser() {
        open();
        click(R.id.ll_website_tab);
        assertView("http://clinic.example/");
        click(R.id.iv_facebook);
        assertView("https://facebook.com/exampleclinic");
        click(R.id.iv_insta);
        assertView("https://instagram.com/exampleclinic");
        click(R.id.iv_youtube);
        assertView("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
    }

    @Test
    public void blogListsCategoriesAndLoadsThePickedOne() {
        open();
        click(R.id.btn_blog);
        WebView web = activity.findViewById(R.id.webview);
        // The blog screen loads its base URL as soon as it opens.
        assertEquals("https://clinic-blog.example/app-blog/", shadowOf(web).getLastLoadedUrl());
        // The popup is reopened until the category reply has filled it with four entries.
        until(() -> {
            click(R.id.more);
            return ShadowListPopupWindow.getLatestListPopupWindow().getListView().getAdapter().getCount() == 4;
        });
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertEquals("Hair Care", ((ResponseBlogData) popup.getListView().getAdapter().getItem(2)).getName());
        popup.performItemClick(2);
        // Picking index 2, "Hair Care", reloads the web view with that category's id as the cat
        // parameter.
        assertEquals("https://clinic-blog.example/app-blog/?cat=7", shadowOf(web).getLastLoadedUrl());
    }

    /** A stand-in seeded with no gallery, no video links, no news, no hotlines and about texts missing. */
    private static synchronized ClinicBackend emptyBackend() throws Exception {
        if (emptyBackend == null) {
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/clinic-seed.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // Gallery and both video lists become empty arrays, news is dropped, and about_us
            // loses its description and history.
            for (String key : new String[]{"gallery", "video_tips", "tv_shows"}) seed.add(key, new JsonArray());
            seed.remove("news");
            seed.getAsJsonObject("about_us").remove("description");
            seed.getAsJsonObject("about_us").remove("history");
            // With no hotlines, the call-us popup shows "No WhatsApp".
            seed.getAsJsonObject("call_us").add("hotlines", new JsonArray());
            // The edited seed is written to a temp file, because ClinicBackend.start is handed a
            // file path.
            Path file = Files.createTempDirectory("empty-seed").resolve("seed.json");
            Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
            emptyBackend = ClinicBackend.start(file.toString());
        }
        return emptyBackend;
    }

    @Test
    public void emptyListsShowNotFound() throws Exception {
        // The property is set before open(), so this activity talks to the server with the empty
        // seed.
        System.setProperty("obderex.baseUrl", emptyBackend().baseUrl());
        open();
        int[] screens = {R.id.btn_before_after, R.id.btn_video_tips, R.id.btn_tv_show, R.id.btn_news, R.id.btn_about};
        for (int screen : screens) {
            click(screen);
            View root = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            until(() -> root.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
            // News and about show their items in video_layout, while the gallery and both video
            // screens use recyclerList; on each screen that list must be hidden.
            int list = screen == R.id.btn_news || screen == R.id.btn_about ? R.id.video_layout : R.id.recyclerList;
            assertEquals(View.GONE, root.findViewById(list).getVisibility());
        }
        Dialog popup = callUs();
        assertEquals("No WhatsApp", ((TextView) popup.findViewById(R.id.textView19)).getText().toString());
    }
}
