/*
 * show inflates alert_back, sets the title and message, routes the two buttons to onConfirm and
 * onCancel, and displays the dialog; with back and outside taps disabled, the dialog stays until a
 * callback method closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.nic.bhopal.koushalam2.R;

/**
 * A non-cancellable two-button confirm dialog on layout alert_back. Closing is left to the
 * callback, which receives the dialog.
 */
public class ConfirmDialog {

    /**
     * callback must be non-null; it is used only when a button is pressed.
     */
    public static void show(Activity activity, String title, String message, final DialogCallback callback) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_back);
        // The layout must contain text_dialog, tvTitle, btn_ok_back and btn_cancel_back, or the
        // calls below fail on null.
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        text.setText(message);
        tvTitle.setText(title);
        Button btnOk = dialog.findViewById(R.id.btn_ok_back);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel_back);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onConfirm(dialog);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCancel(dialog);
            }
        });
        dialog.show();
    }
}
