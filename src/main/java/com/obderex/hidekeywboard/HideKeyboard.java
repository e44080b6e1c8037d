/*
 * Walks a view tree depth-first and gives each non-EditText view a touch listener that hides the
 * soft keyboard; EditTexts are left alone, so touching one keeps typing possible.
 */
package com.obderex.hidekeywboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches any view that is not an EditText.
 */
public class HideKeyboard {

    public static void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            // A view holds only one OnTouchListener, so this replaces any listener it already had.
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                // Not consumed, so clicks and scrolling still work.
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(group.getChildAt(i), activity);
            }
        }
    }

    private static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
