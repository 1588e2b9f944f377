package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

 /**
  *
  <h2> ProgressDialogHelper</h2>
  <p> As the name suggests this class is for keeping the progress bar when some background activity is going on</p>
  @see ProgressDialog
*/
public class ProgressDialogHelper {
    /**
     * One dialog is shared by all callers, so at most one is shown through this class.
     */
    public   static  ProgressDialog progressDialog;
/*Shows the attachment at the address: a PDF in the phone's viewer, an image in the image popup*/
    public static void showMessage(Context context,String message){
        if (message.toLowerCase().endsWith(".pdf")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(message), "application/pdf"));
        } else {
            ImageUtils.showImagePopup(context, message);
        }
    }

    /*This Function is for showing the progress dialog through which activity is going on*/
    public  static void showProgress(Activity activity, String message) {
        // Any exception while showing is swallowed, and the caller gets no signal.
        try{
        // A new dialog is made only when none is showing. Otherwise only the current dialog's
        // message changes.
        if (progressDialog == null || !progressDialog.isShowing()) {

            progressDialog = new ProgressDialog(activity);
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(message);}
        catch(Exception e){}
    }
 /*Function for hiding the progress*/
    public static void hideProgress() {
        try {
            // Does nothing when no dialog is showing. The old dialog object is kept in the field.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        catch(Exception e)
        {

        }
    }
  /*Function for getting the device's Android ID*/
    public static String getAndroidId(Context context) {

        String Udid = Settings. Secure. getString(context. getContentResolver(),
                Settings. Secure.ANDROID_ID);

        return Udid;

    }

}
