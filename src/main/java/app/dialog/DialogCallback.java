/*
 * Called by ConfirmDialog's buttons; the implementation closes the dialog.
 */
package app.dialog;

import android.app.Dialog;

/**
 * Answer of a ConfirmDialog: which button was pressed, with the dialog to close.
 */
public interface DialogCallback {
    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
