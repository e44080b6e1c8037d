package com.obderex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start (README): the backend stand-in, then the app from its launcher under Robolectric,
 * printing each screen and writing a PNG of the last one. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("start: backend stand-in at " + AppHost.start().baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("start: screen " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity next = AppHost.next(screen);
        while (next != null) {
            screen = next;
            System.out.println("start: screen " + screen.getClass().getSimpleName());
            AppHost.waitFor(() -> false, 1000);
            next = AppHost.next(screen);
        }
        File png = AppHost.screenshot(screen, new File("target/start-" + screen.getClass().getSimpleName() + ".png"));
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }
}
