/*
 * Scans QR codes and other barcodes with the camera. It asks for camera permission with request
 * code 102 and, once granted, replaces the layout with a ZXingScannerView. onPause stops the
 * camera and onResume restarts it, and the cameraStopped flag means only a stop done by onPause
 * leads to a restart. A scan opened with INVENTORY_QR set to 101 goes to the inventory photo
 * upload screen carrying the code's last word. Any other scan is shown in a dialog, and closing
 * the dialog resumes scanning.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.inventory.UploadInventoryPhotoActivity;

import app.base.BaseActivity;

import com.google.zxing.Result;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRReaderActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    final int cameraRequestCode = 102;
    private ZXingScannerView scanner;
    /**
     * Set only when onPause has stopped a running scanner. The onResume that directly follows
     * startScanner finds it false, so the camera is not started twice.
     */
    private boolean cameraStopped;
    /**
     * Taken from the "INVENTORY_QR" extra, 0 when absent. Only 101 selects the inventory path.
     */
    int inventoryMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrreader);

        inventoryMode = getIntent().getIntExtra("INVENTORY_QR", 0);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Until the result comes back, the activity_qrreader layout is shown with no scanner,
            // and scanner stays null, so onPause and onResume do nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
        } else {
            startScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.stopCamera();
            cameraStopped = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanner != null && cameraStopped) {
            scanner.setResultHandler(this);
            scanner.startCamera();
            cameraStopped = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // If permission is denied, no scanner is ever created.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            }
        }
    }

    public void startScanner() {
        scanner = new ZXingScannerView(this);
        setContentView(scanner);                // Set the scanner view as the content view
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        Log.e("handler", result.getText()); // Prints scan results
        Log.e("handler", result.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)

        String finalResult = result.getText();
        String[] deviceQrPath;

        // Inventory scan: the last space-separated token is the id
        if (inventoryMode == 101 && (deviceQrPath = finalResult.split(" ")) != null && deviceQrPath.length > 0) {
            Intent uploadImageAct = new Intent(QRReaderActivity.this, UploadInventoryPhotoActivity.class);
            uploadImageAct.putExtra("GENERATE_ID", deviceQrPath[deviceQrPath.length - 1]);
            uploadImageAct.putExtra("SCANNING_STRING", finalResult);
            startActivity(uploadImageAct);
            // Finishes, so going back from the upload screen does not return to the scanner.
            finish();
        } else {
            showResult(finalResult);
        }
    }

    private void showResult(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Scan Result");
        builder.setMessage(message);
        AlertDialog alert1 = builder.create();
        alert1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The scanner view delivers no more results after one until resumeCameraPreview is
                // called, so closing the dialog is what re-arms scanning.
                scanner.resumeCameraPreview(QRReaderActivity.this);
            }
        });
        alert1.show();
    }
}
