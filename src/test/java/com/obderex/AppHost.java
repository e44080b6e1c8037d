package com.obderex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.obderex.appController.MyApplication;
import com.obderex.model.ModelUser;
import com.obderex.storage.StorageUtil;
import com.obderex.stub.ClinicBackend;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part that a device does: the backend setting, the SDK providers, the main looper. */
public final class AppHost {

    private static ClinicBackend backend;

    private AppHost() {
    }

    /** Starts the backend stand-in once and points the app at it; starts the SDKs' providers. */
    public static ClinicBackend start() {
        if (backend == null) {
            try {
                backend = ClinicBackend.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("obderex.baseUrl", backend.baseUrl());
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obderex.firebaseinitprovider");
        }
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obderex.FacebookInitProvider");
        forgetSnackbars();
        return backend;
    }

    /**
     * Material's SnackbarManager is a JVM-wide singleton that outlives a test's main looper: a
     * Snackbar an earlier test left showing never finishes, and the next one would wait behind it.
     */
    private static void forgetSnackbars() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a new email user up on the backend through the app's API and stores it, as sign-up does. */
    public static ModelUser signUp(String email) {
        Map<String, RequestBody> parts = new HashMap<>();
        String[][] fields = {{"first_name", "Test"}, {"last_name", "User"}, {"password", "secret123"},
                {"email", email}, {"phone", "9876543210"}, {"device_type", "Android"}, {"device_token", ""},
                {"udid", "test"}, {"country_name", "IN"}, {"country_code", "+91"}};
        for (String[] field : fields) {
            parts.put(field[0], RequestBody.create(MediaType.parse("multipart/form-data"), field[1]));
        }
        try {
            ModelUser user = MyApplication.getInstance().getAPIInterface().register(parts).execute().body().getUsreInfo();
            new StorageUtil(RuntimeEnvironment.getApplication()).storeUserInfo(user);
            return user;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Idles the main looper until the condition holds; false after the time limit. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Idles the main looper, moving its clock on 20 ms a step, until the condition holds; fails after 20 s. */
    public static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the activity that the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
