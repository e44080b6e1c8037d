/*
 * Signs up a unique user, starts MainActivity on the stub backend and clicks drawer items, bottom
 * tabs and home tiles. After each click it checks which fragment fills the container. Each check
 * first pauses briefly, so the fragment transaction and any view work posted by the click have
 * run.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;

import com.obderex.fragment.AboutFragment;
import com.obderex.fragment.AppointmentFragment;
import com.obderex.fragment.BeforeAfterFragment;
import com.obderex.fragment.BlogFragment;
import com.obderex.fragment.ContactFragment;
import com.obderex.fragment.EditFragment;
import com.obderex.fragment.HomeFragment;
import com.obderex.fragment.NewsFragment;
import com.obderex.fragment.OfferFragment;
import com.obderex.fragment.ServiceFragment;
import com.obderex.fragment.TvShowsFragment;
import com.obderex.fragment.VideoTipsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen MainActivity can show opens: drawer items, bottom tabs and home tiles. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        AppHost.start();
        // A unique email per run keeps this sign-up from clashing with earlier accounts.
        AppHost.signUp("screens" + System.nanoTime() + "@test.example");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Class<?> shown() {
        // The condition is never true, so this is a fixed 300 ms pause before reading the
        // container.
        AppHost.waitFor(() -> false, 300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    private void click(int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        assertEquals(expected, shown());
    }

    @Test
    public void drawerItemsAndTabsOpenTheirScreens() {
        // MainActivity opens on the home screen.
        assertEquals(HomeFragment.class, shown());
        click(R.id.btn_about, AboutFragment.class);
        click(R.id.btn_service, ServiceFragment.class);
        click(R.id.btn_before_after, BeforeAfterFragment.class);
        click(R.id.btn_news, NewsFragment.class);
        click(R.id.btn_video_tips, VideoTipsFragment.class);
        click(R.id.btn_offer, OfferFragment.class);
        click(R.id.btn_tv_show, TvShowsFragment.class);
        click(R.id.btn_appointment, AppointmentFragment.class);
        click(R.id.btn_contact, ContactFragment.class);
        click(R.id.btn_profile, EditFragment.class);
        click(R.id.btn_blog, BlogFragment.class);
        click(R.id.btn_home, HomeFragment.class);
        // The live-location tab shows the appointment screen.
        click(R.id.ll_live_location_tab, AppointmentFragment.class);
        click(R.id.ll_home_tab, HomeFragment.class);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        // Parallel to screens by index: tile i must open screens[i]. The _default ids are other
        // tiles for the same screens as the ids just before them.
        int[] tiles = {R.id.spacer, R.id.spacer2, R.id.spacer2_default, R.id.spacer3, R.id.spacer4,
                R.id.spacer4_default, R.id.spacer5, R.id.spacer6, R.id.spacer6_default};
        Class<?>[] screens = {AboutFragment.class, ServiceFragment.class, BeforeAfterFragment.class,
                NewsFragment.class, VideoTipsFragment.class, OfferFragment.class, TvShowsFragment.class,
                AppointmentFragment.class, ContactFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // The tiles live on the home screen, so each one is reached by returning home first.
            click(R.id.ll_home_tab, HomeFragment.class);
            click(tiles[i], screens[i]);
        }
    }
}
