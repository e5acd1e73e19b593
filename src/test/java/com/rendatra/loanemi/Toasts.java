/*
 * Finds the first view held by the window manager that contains the SuperToast message field and
 * returns its text.
 */
package com.rendatra.loanemi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Reads the text of the SuperToast on screen, or null when none shows. */
final class Toasts {

    static String shown() {
        // Runs pending main-loop tasks so that a toast queued for display is attached before the
        // views are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            TextView text = view.findViewById(com.github.johnpersano.supertoasts.R.id.message_textview);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }
}
