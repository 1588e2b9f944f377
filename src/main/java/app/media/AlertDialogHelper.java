package app.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import in.nic.bhopal.koushalam2.R;

public final class AlertDialogHelper {

    private AlertDialogHelper() {

    }

    public static final AlertDialogHelper instance = new AlertDialogHelper();

    /**
     * This method show alert dialog
     *
     * @param ctx     current activity context
     * @param title   Title for display
     * @param message Message for display
     * @param action  Integer value of case
     */
    public static final void showAlertDialog(Context ctx, @Nullable String title, @Nullable String message, final int action) {

        // Create a Dialog component
        final Dialog dialog = new Dialog(ctx);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Cannot be cancelled, so the OK button is the only way to close the dialog.
        dialog.setCancelable(false);

        //Tell the Dialog to use the alert layout
        dialog.setContentView(R.layout.alert);

        TextView txt = dialog.findViewById(R.id.text_dialog);

        TextView txttitle = dialog.findViewById(R.id.tvTitle);

        //Retrieve the OK button
        Button btnOk = dialog.findViewById(R.id.btn_dialog);

        //set the text for textview
        txt.setText(message);

        // A null title or message shows as empty text.
        txttitle.setText(title);
        btnOk.setOnClickListener(view -> onOkClicked(action, ctx, dialog, view));
        dialog.show();
    }

    private static final void onOkClicked(int action, Context ctx, Dialog dialog, View view) {
        // With action 1, ctx must be an AppCompatActivity or the cast throws. Any other action
        // only dismisses.
        if (action == 1) {
            // if action is 1 then finish activity
            ((AppCompatActivity) ctx).finish();
        }

        dialog.dismiss();
    }
}
