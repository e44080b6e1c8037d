/*
 * Logs an error message; a null message is logged as "null".
 */
package com.obderex.constants;

import android.util.Log;

public class AppLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
