/*
 * Shows message in a short Toast; the calling thread needs a Looper, usually the main one.
 */
package com.obderex.staticmethod;

import android.content.Context;
import android.widget.Toast;

public class MyCustomeToast {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
