/*
 * Reads the app's own identity from a Context: the package name, and the manifest versionName
 * through PackageManager.
 */
package com.obderex.staticmethod;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonMethods {

    /**
     * versionName from the manifest, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none; "" is returned instead, so
            // callers need no null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is of the app's own package, and the checked exception still needs
            // handling.
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
