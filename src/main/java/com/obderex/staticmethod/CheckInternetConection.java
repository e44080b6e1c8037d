/*
 * Reports network state from ConnectivityManager's per-type NetworkInfo for Wi-Fi and mobile data.
 */
package com.obderex.staticmethod;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternetConection {

    public static boolean isInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // && binds tighter than ||, so either Wi-Fi or mobile must be both available and
        // connected. A device without a mobile radio has no mobile network info.
        return networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED ||
                mobileNetwork != null && mobileNetwork.isAvailable() && mobileNetwork.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Checks only that Wi-Fi is available, not that it is connected, so it can be true with no
        // active Wi-Fi link.
        return networkInfo.isAvailable();
    }

    public static boolean isOtherNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Null info, as on a device without mobile data, gives false. Like isWifi, it checks
        // availability rather than connection.
        return networkInfo != null && networkInfo.isAvailable();
    }
}
