/*
 * Lets a trainee check in only when near the institute. On a tap it compares the institute
 * location saved in preferences with the latest fix from LocationChangeActivity. It rejects the
 * attempt when no institute location is stored, when no fix exists yet, or when the distance is
 * over 1 km. Otherwise it asks for confirmation and, if a network connection is present, sends a
 * CheckIn record.
 */
package in.nic.bhopal.koushalam2.activity.trainee_attendance;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.CheckIn;

import app.databinding.BatchDetailBindingBase;

import app.dialog.ConfirmDialog;
import app.dialog.DialogCallback;

import app.media.GeoUtils;

public class TraineeAttendanceActivity extends LocationChangeActivity implements View.OnClickListener {
    BatchDetailBindingBase binding;
    /**
     * Parsed again on every tap from the "Lat" and "Lon" preference strings; a missing key yields
     * 0.0.
     */
    private double storedLatitude, storedLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trainee_attendance);
        setupToolbar(false);
    }

    @Override
    public void onClick(View view) {
        // Only the check-in view is handled; other clicks do nothing.
        if (view.getId() == R.id.llCheckIn) {
            try {
                // A stored value that is not a number throws NumberFormatException, which lands in
                // the catch below and shows a generic alert.
                storedLatitude = Double.parseDouble(prefs.getString("Lat", "0.0"));
                storedLongitude = Double.parseDouble(prefs.getString("Lon", "0.0"));

                // Only the stored latitude is tested; 0.0 or less counts as no institute location.
                if (storedLatitude <= 0.0) {
                    showCustomDialog(TraineeAttendanceActivity.this, "Alert", "आपके संस्था की लोकेशन पोर्टल पर दर्ज नहीं है, कृपया क्लेम लोकेशन मोड्यूल में जाकर लोकेशन दर्ज करें", 0);
                } else if (latitude > 0.0 && longitude > 0.0) {
                    double distance = GeoUtils.distanceKm(storedLatitude, storedLongitude, latitude, longitude);
                    // The limit is strict: 0.8 km or exactly 1.0 km goes on to the confirmation
                    // dialog, while 1.4 km shows this alert with the unrounded distance.
                    if (distance > 1.0) {
                        showCustomDialog(TraineeAttendanceActivity.this, "Alert", "अगर आप अपनी संस्था से 1 की.मी. से अधिक दूरी पर है तो उपस्थिती दर्ज नहीं कर सकते, जबकि आप वर्तमान लोकेशन के अनुसार अपनी संस्था से लगभग " + distance + " की.मी. दूर है, यदि ये जानकारी गलत है तो सही लोकेशन प्राप्त करने के लिए दुबारा प्रयत्न करें|", 1);
                    } else {
                        String.format("%.2f", distance);
                        Log.v("Log", "" + distance);

                        ConfirmDialog.show(TraineeAttendanceActivity.this, "Alert", "आप अपनी संस्था से लगभग " + distance + " की.मी. दूर है, क्या चेक इन करना चाहते है", new DialogCallback() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The record is built only after confirmation, using the
                                // coordinates current at that moment, which may differ from those
                                // used in the distance check.
                                CheckIn model = new CheckIn();
                                model.setEmpId(buildEmpId());
                                model.setLeaveTypeId(14);
                                model.setLeaveFrom("");
                                model.setLeaveTo("");
                                model.setLeaveReason("");
                                // Times are epoch seconds as text, so 5,432 ms becomes "5"; the
                                // leave date is computed separately and can land one second later
                                // at a boundary.
                                model.setCheckInTime("" + System.currentTimeMillis() / 1000);
                                model.setCheckOutTime("");
                                model.setLeaveDate("" + System.currentTimeMillis() / 1000);
                                // Falls back to "0" when no user id is stored.
                                model.setCrudById(String.valueOf(prefs.getInt("UserId", 0)));
                                model.setLat(latitude);
                                model.setLon(longitude);
                                model.setUploadReqTime(0);
                                model.setImei(deviceId);

                                // Without a connection only the toast is shown; nothing is sent,
                                // and the dialog still closes.
                                if (!isWifiOrMobileConnected()) {
                                    Toast.makeText(TraineeAttendanceActivity.this, getString(R.string.message_net_connection), Toast.LENGTH_LONG).show();
                                } else {
                                    sendAttendance(model);
                                }


                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    showCustomDialog(TraineeAttendanceActivity.this, "Alert", "आपकी वर्तमान लोकेशन प्राप्त नही हो पा रही है", 0);
                }

            } catch (Exception e) {
                showCustomDialog(TraineeAttendanceActivity.this, "Alert", "लोकेशन उपलब्ध नहीं है", 0);
            }

        }
    }
}
