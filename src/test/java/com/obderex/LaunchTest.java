/*
 * Launches SplashActivity, lets two seconds of main-looper time pass, then asks AppHost which
 * activity the splash started. With no stored user that is SignInActivity, and after
 * AppHost.signUp stores one it is MainActivity.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    private Activity afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric keeps the main looper paused, so this advances its clock and runs anything
        // the splash posted with a delay of up to two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Fails here if the splash started nothing within those two seconds.
        Activity next = AppHost.next(splash);
        assertNotNull(next);
        return next;
    }

    @Test
    public void splashOpensSignInWithoutStoredUser() {
        assertEquals(SignInActivity.class, afterSplash().getClass());
    }

    @Test
    public void splashOpensMainWithStoredUser() {
        AppHost.signUp("launch@test.example");
        assertEquals(MainActivity.class, afterSplash().getClass());
    }
}
