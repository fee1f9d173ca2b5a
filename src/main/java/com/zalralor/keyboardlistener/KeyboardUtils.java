/*
 * Watches the window insets reaching the activity's content view and calls the listener only when
 * the IME's visibility flips, so inset passes with the keyboard unchanged stay silent. Setting
 * this replaces any earlier insets listener on that view.
 */
package com.zalralor.keyboardlistener;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/* Tells an activity's listener when the soft keyboard opens or closes (the IME's window insets) */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isOpen);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        // A one-element array lets the lambda keep state; it starts closed, so a keyboard already
        // open reports true on the first pass.
        final boolean[] wasOpen = {false};
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), (view, insets) -> {
            boolean isOpen = insets.isVisible(WindowInsetsCompat.Type.ime());
            if (isOpen != wasOpen[0]) {
                wasOpen[0] = isOpen;
                listener.onToggleSoftKeyboard(isOpen);
            }
            // Passing the insets on keeps the view's default inset handling.
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
    }
}
