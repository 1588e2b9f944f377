/*
 * Shows identity details received as a JSON string in the "Details" intent extra: a name, date of
 * birth, locality and message, plus a photo. parseKyc reads the nested KYCResponses.KYCResponse
 * object into a KYC model and passes it to showKyc, which decodes the photo and fills the views.
 */
package in.nic.bhopal.koushalam2.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.KYC;

import org.json.JSONObject;

import app.media.DebugLog;

public class KYCDetailsActivity extends AppCompatActivity {

    ImageView photoView;
    Button okButton;
    TextView detailsView;

    public void bindViews() {
        photoView = findViewById(R.id.ivImgKYC);
        okButton = findViewById(R.id.btnOkKYC);
        detailsView = findViewById(R.id.tvKYCDetails);
    }

    /**
     * All five fields are required; a missing key or malformed JSON throws, which is logged, and
     * nothing is shown.
     */
    public void parseKyc(String details) {
        try {
            JSONObject kycJson = new JSONObject(details);
            kycJson = kycJson.getJSONObject("KYCResponses");
            kycJson = kycJson.getJSONObject("KYCResponse");

            KYC kyc = new KYC();
            kyc.setName(kycJson.getString("Name"));
            kyc.setDob(kycJson.getString("DoB"));
            kyc.setLocality(kycJson.getString("Loc"));
            kyc.setMessage(kycJson.getString("Message"));
            kyc.setImgPath(kycJson.getString("Pht"));

            showKyc(kyc);
        } catch (Exception ex) {
            DebugLog.log('e', "Exception", ex.getMessage());
        }
    }

    public void showKyc(KYC kyc) {
        // The Pht field holds Base64 image bytes, not a path; the decoded bitmap is set on the
        // ImageView.
        byte[] imgBytes = Base64.decode(kyc.getImgPath(), Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        photoView.setImageBitmap(bmp);
        String kycDetails = "Name - " + kyc.getName();
        kycDetails += "\nDOB - " + kyc.getDob();
        kycDetails += "\nLocality - " + kyc.getLocality();
        kycDetails += "\nMessage - " + kyc.getMessage();
        detailsView.setText(kycDetails);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kycdetails);
        bindViews();
        String details = getIntent().getExtras().getString("Details");
        // A missing "Details" extra leaves the screen empty, but missing extras as a whole would
        // throw.
        if (details != null)
            parseKyc(details);

    }
}
