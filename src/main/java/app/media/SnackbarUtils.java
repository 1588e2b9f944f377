/*
 * Shows a long snackbar from a string resource; Snackbar searches upward from the given view for a
 * parent to attach to, so any view on the screen will do.
 */
package app.media;

import android.view.View;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages shown as a snackbar on a screen's root view.
 */
public class SnackbarUtils {

    public static void showMessage(View view, @StringRes int messageId) {
        Snackbar.make(view, messageId, Snackbar.LENGTH_LONG).show();
    }
}
