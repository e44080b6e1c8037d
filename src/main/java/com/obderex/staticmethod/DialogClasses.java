package com.obderex.staticmethod;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogClasses {

    /**
     * Tells the user there is no internet connection; OK closes the dialog.
     */
    public static void showDialogInternetAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
