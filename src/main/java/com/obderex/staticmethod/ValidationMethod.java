/*
 * An email is valid only when it is non-empty, with null counted as empty, and wholly matches
 * Android's EMAIL_ADDRESS pattern.
 */
package com.obderex.staticmethod;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationMethod {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
