/*
 * Shows a title-less splash screen, logs the app's package name and a hash of each signing
 * certificate, then after two seconds opens either the main screen or the sign-in screen. The
 * choice depends only on whether StorageUtil returns stored user info at that moment. The splash
 * then finishes, so it does not stay on the back stack behind the screen it opened.
 */
package com.obderex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.obderex.storage.StorageUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mActivity = this;

        printKeyHash(this);

        handlerWork();
    }

    // Logs the SHA hash of each signing certificate of this app
    private void printKeyHash(Activity context) {
        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES fills the signatures array read below; if the package cannot be
            // found, the error is logged and the loop never runs.
            packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            Log.e("Package Name= ", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                // A new digest is made for each signature, so each logged hash covers one
                // certificate only; "SHA" names SHA-1 in the standard Java providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a line break at the end of the logged string.
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("Key Hash=", keyHash);
                System.out.println("key:- " + keyHash);
            }

        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            // This catch-all means no failure while logging can stop onCreate from reaching
            // handlerWork.
            Log.e("Exception", e.toString());
        }
    }

    private void handlerWork() {
        // A Handler built without a Looper uses the current thread's one, the main thread here, so
        // run executes on the UI thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return; // left with Back within the delay
                Intent intent;
                StorageUtil storageUtil = new StorageUtil(getApplicationContext());

                // Non-null user info counts as a stored session and leads to MainActivity; null
                // leads to SignInActivity.
                if (storageUtil.getUserInfo() != null) {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), SignInActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing removes the splash, so Back from the next screen does not return here.
                finish();
            }
        }, 2000);
    }
}
