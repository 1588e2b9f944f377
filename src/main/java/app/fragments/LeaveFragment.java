/*
 * Drives a staff menu and a leave application form held in one ViewFlipper: the apply-leave tile
 * shows child 1 and the cancel button returns to child 0. onCreateView binds clicks, starts
 * fetching the device location and wires two date pickers that write dd-MM-yyyy text into the from
 * and to fields. The latest location fix is kept in the latitude and longitude fields, and the
 * apply button checks them before submitLeave builds a CheckIn from the form. uploadLeave turns
 * that CheckIn into name/value pairs, serialises them with ToXML, posts them as the XMLString
 * parameter and shows the server's SUCCESS or FAIL text in an alert.
 */
package app.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.AttendanceActivityNew;
import in.nic.bhopal.koushalam2.activity.BirthdayActivity;
import in.nic.bhopal.koushalam2.activity.CampaignActivity;
import in.nic.bhopal.koushalam2.activity.CheckInChckOutActivity;
import in.nic.bhopal.koushalam2.activity.MoreServices;
import in.nic.bhopal.koushalam2.activity.ViewDiaryActivity;
import in.nic.bhopal.koushalam2.activity.contractual_employee.ContractualEmployeeDetailActivity;
import in.nic.bhopal.koushalam2.model.CheckIn;
import in.nic.bhopal.koushalam2.model.ToXML;
import in.nic.bhopal.koushalam2.model.XMLModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

import app.databinding.FlipperBindingBase;
import app.media.ApiUrls;
import app.media.ProgressDialogHelper;

import location.LocationCallback;
import location.LocationHelper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import dialogs.EmployeeDetailsDialog;

import androidx.activity.result.contract.ActivityResultContracts;

public class LeaveFragment extends BaseFragment  implements View.OnClickListener
{

    FlipperBindingBase binding;

    /**
     * These stay 0 until a location callback arrives; the apply button passes them to bothNonZero
     * before it submits anything.
     */
    double latitude = 0;
    double longitude = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        binding = DataBindingUtil.inflate(inflater, R.layout.faculty_fragment_new, container, false);

        bindClickListeners();

        // Start location detection
        requestLocationPermission();

        binding.btnLeaveFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        // Calendar.getInstance() starts from the current time and only year, month
                        // and day are replaced; monthOfYear is zero-based like Calendar.MONTH, so
                        // it is set without adjustment.
                        Calendar date1= Calendar.getInstance();
                        date1.set(Calendar.YEAR, year);
                        date1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        date1.set(Calendar.MONTH, monthOfYear);

                        // submitLeave splits this dd-MM-yyyy text and toEpochSeconds parses it, so
                        // all three must change together.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                        binding.etLeaveFrom.setText(formatter.format(date1.getTime()));
                    }

                }, mYear, mMonth, mDay);

                datePickerDialog.show();

            }
        });


        binding.btnLeaveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
                    {
                        // Same steps as the from picker, writing into etLeaveTo.
                        Calendar date1= Calendar.getInstance();
                        date1.set(Calendar.YEAR, year);
                        date1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        date1.set(Calendar.MONTH, monthOfYear);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                        binding.etLeaveTo.setText(formatter.format(date1.getTime()));
                    }

                }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });
        return binding.getRoot();
    }

    /**
     * Asks LocationHelper for a location; a received fix overwrites the stored coordinates, and a
     * failure is ignored, so the previous values (0 at first) remain.
     */
    private void startLocationUpdates() {

        new LocationHelper().fetchLocation(getActivity(), new LocationCallback() {
            @Override
            public void onLocationReceived(double latitude, double longitude) {
              saveLocation(latitude,longitude);
            }
            @Override
            public void onLocationFailed(String error) {}
        });
    }


    private void submitLeave()
    {

        CheckIn checkIn = new CheckIn();

        // The from date is split on "-" into day, month and year tokens, which depends on the
        // dd-MM-yyyy text the picker writes.
        StringTokenizer st = new StringTokenizer(binding.etLeaveFrom.getText().toString(),"-");

        String date = st.nextToken();

        String month = st.nextToken();

        String year = st.nextToken();

        // The user id is left-padded to seven digits and prefixed with the from date in yyyyMMdd
        // order: UserId 42 gives "0000042", and the full id becomes year+month+day followed by
        // "0000042". Ids longer than seven digits keep only their last seven, and a missing UserId
        // gives "0000000".
        String employeeId = "0000000" + prefs.getInt("UserId", 0);
        employeeId =  employeeId.substring(employeeId.length() - 7 );
        employeeId = year+month+date+employeeId;
        checkIn.setEmpId(employeeId);

        // The leave type sent is the spinner's position, so the order of the spinner entries
        // defines the ids the server receives.
        checkIn.setLeaveTypeId(binding.spinnerSelect.getSelectedItemPosition());
        // Both ends are sent as decimal strings of epoch seconds at midnight of the chosen day in
        // the default time zone.
        checkIn.setLeaveFrom("" + toEpochSeconds(binding.etLeaveFrom.getText().toString()));
        checkIn.setLeaveTo("" + toEpochSeconds(binding.etLeaveTo.getText().toString()));
        checkIn.setLeaveReason(binding.etLeaveReason.getText().toString());

        checkIn.setCheckInTime("");
        checkIn.setCheckOutTime("");
        // The application time is the current epoch time in seconds; uploadLeave sends it as
        // CheckTime.
        checkIn.setLeaveDate("" + (System.currentTimeMillis() / 1000));

        checkIn.setCrudById(String.valueOf(prefs.getInt("UserId", 0)));

        checkIn.setLat(latitude);
        checkIn.setLon(longitude);

        checkIn.setUploadReqTime(0L);
        checkIn.setImei(imei);

        // Without a connection nothing is stored or retried; only a toast is shown and the form
        // keeps its values.
        if (isNetworkConnected())
            uploadLeave(checkIn);
        else
            Toast.makeText(getActivity(), "Check internet connection", Toast.LENGTH_LONG).show();
    }

    /**
     * Called from the location callback; both values are logged at error level under "TAG".
     */
    private void saveLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        Log.e("TAG", "getLocationDetail: latitude" + this.latitude);
        Log.e("TAG", "getLocationDetail: longitude" + this.longitude);
    }

    /**
     * Location updates start before the permission dialog is launched. The permission result shows
     * a toast and starts them again when access is granted.
     */
    private void requestLocationPermission() {
        startLocationUpdates();

        // registerForActivityResult must be called before the fragment is started, which holds
        // here because onCreateView runs earlier in the lifecycle.
        ActivityResultLauncher<String[]> locationPermissionRequest =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationPermissionResult);

        // Launch the request; the result is handled in onLocationPermissionResult.
        locationPermissionRequest.launch( new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        } );
    }

    private void onLocationPermissionResult(Map<String, Boolean> result) {
        Boolean fineLocationGranted = null;
        // Map.getOrDefault needs API 24 (N); below that level both flags stay null and the method
        // reaches the no-access toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fineLocationGranted = result.getOrDefault(
                    Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
        Boolean coarseLocationGranted = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            coarseLocationGranted = result.getOrDefault(
                    Manifest.permission.ACCESS_COARSE_LOCATION,false);
        }
        // Fine access is checked first, so when both are granted only the precise-access toast
        // shows; either grant runs the location fetch again.
        if (fineLocationGranted != null && fineLocationGranted) {
            // Precise location access granted.
            Toast.makeText(getActivity(), "  Precise location access granted.", Toast.LENGTH_SHORT).show();
            startLocationUpdates();
        } else if (coarseLocationGranted != null && coarseLocationGranted) {
            // Only approximate location access granted.
            Toast.makeText(getActivity(), "  Only approximate location access granted.", Toast.LENGTH_SHORT).show();
            startLocationUpdates();
        } else {
            // No location access granted.
            Toast.makeText(getActivity(), "No location access granted.", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadLeave(CheckIn leave)
    {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        List<XMLModel> modelList = new ArrayList<>();

        // EmployeeId is the last seven characters of the composite id, which is the padded user
        // id; the full date-prefixed id is sent as UniqueIdForAttendace.
        modelList.add(new XMLModel("EmployeeId",leave.getEmpId().substring(leave.getEmpId().length() - 7)));
        modelList.add(new XMLModel("UniqueIdForAttendace",leave.getEmpId()));
        modelList.add(new XMLModel("LeaveFrom",leave.getLeaveFrom()));
        modelList.add(new XMLModel("LeaveTo",leave.getLeaveTo()));
        modelList.add(new XMLModel("LeaveReason",leave.getLeaveReason()));
        // Numbers become strings by concatenation with an empty string, and Lat and Long use
        // Java's default double-to-text form.
        modelList.add(new XMLModel("LeaveTypeID",""+leave.getLeaveTypeId()));
        modelList.add(new XMLModel("CheckTime",leave.getLeaveDate()));
        modelList.add(new XMLModel("CrudBy",leave.getCrudById()));
        modelList.add(new XMLModel("Lat",""+leave.getLat()));
        modelList.add(new XMLModel("Long",""+leave.getLon()));
        // The IMEI field is filled from fetchAndroidId, not from the value set on the CheckIn in
        // submitLeave.
        modelList.add(new XMLModel("IMEI", fetchAndroidId(getActivity())));
        ToXML toXML = new ToXML(modelList);

        // The whole record goes to the server as a single form parameter holding the XML text.
        params.put("XMLString",toXML.convertToXml());

        ProgressDialogHelper.showProgress(getActivity(), "Please wait...");
        // 15000 ms timeout; both callbacks below hide the progress dialog opened above.
        client.setTimeout(15000);
        client.post(ApiUrls.registerAttendanceUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                ProgressDialogHelper.hideProgress();
                // A failure with a null body hides the dialog and shows no alert. A JSON body with
                // a FAIL key shows that text; any other body, or JSON without FAIL, shows the
                // fixed Hindi message.
                if(responseBody!=null) {
                    try {
                        showAlert(getActivity(), "Alert", new JSONObject(responseBody).getString("FAIL"), 0);
                    } catch (Exception e) {
                        showAlert(getActivity(), "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                ProgressDialogHelper.hideProgress();
                try {
                    // Success is judged by "SUCCESS" appearing anywhere in the body; its SUCCESS
                    // value is then shown with last argument 1, otherwise the FAIL value with 0. A
                    // non-JSON body or a missing key reaches the catch and shows the fixed Hindi
                    // message.
                    if (responseBody != null && responseBody.contains("SUCCESS")) {
                        showAlert(getActivity(), "Alert", new JSONObject(responseBody).getString("SUCCESS"), 1);
                    } else {
                        showAlert(getActivity(), "Alert", new JSONObject(responseBody).getString("FAIL"), 0);
                    }
                }
                catch (Exception e)
                {
                    showAlert(getActivity(), "Alert", "नेटवर्क त्रुटी, दुबारा प्रयत्न करें", 0);
                }

            }
        });
    }

    /**
     * Parses dd-MM-yyyy text in the default time zone and returns whole seconds since the epoch;
     * an input of the epoch day at midnight UTC on a UTC device returns 0.
     */
    public long toEpochSeconds(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = sdf.parse(pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d.getTime() / 1000;
    }

    /**
     * etLeaveFrom and etLeaveTo also get this fragment as listener, but onClick has no case for
     * their ids; the pickers open from btnLeaveFrom and btnLeaveTo.
     */
    public void bindClickListeners() {
        binding.llBirthdaysStaff.setOnClickListener(this);
        binding.llAttendance.setOnClickListener(this);
        binding.llContractualEmployeeAttendance.setOnClickListener(this);
        binding.llRegisterDiary.setOnClickListener(this);
        binding.llViewDiary.setOnClickListener(this);
        binding.llCampaign.setOnClickListener(this);
        binding.llApplyLeave.setOnClickListener(this);
        binding.etLeaveFrom.setOnClickListener(this);
        binding.etLeaveTo.setOnClickListener(this);
        binding.btnApplyLeave.setOnClickListener(this);
        binding.btnCancelLeave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llApplyLeave:
                // The form opens only for a logged-in user with a network connection; the
                // connection is checked again in submitLeave before upload.
                if (prefs.getBoolean("IsLoggedIn", false)) {
                    if (!isNetworkConnected()) {
                        showAlert(getActivity(), "Alert", "Please check internet connection", 0);
                        return;
                    }
                    binding.viewFlipper.setDisplayedChild(1);
                } else
                    showAlert(getActivity(), "Alert", "Please login", 2);
                break;
            case R.id.btnCancelLeave:
                binding.viewFlipper.setDisplayedChild(0);
                break;

            case R.id.btnApplyLeave:
            {

                // The checks run left to right and stop at the first failure: spinner, then from
                // date, then to date, and only then the location.
                if(validateSpinner(binding.spinnerSelect)
                        && validateText(binding.etLeaveFrom)
                        && validateText(binding.etLeaveTo))
                {
                      if(bothNonZero(latitude,longitude))
                            submitLeave();
                      else
                          Toast.makeText(getContext(), "Invalid location ", Toast.LENGTH_SHORT).show();
                }
            }
                break;

            case R.id.llAttendance:
                Intent intent1 = null;
                // When mock location is reported on, the attendance screen does not open;
                // submitXml runs after the toast instead.
                if(isMockLocationEnabled())
                {
                    Toast.makeText(getActivity(), "Please disable Mock Location on your device", Toast.LENGTH_LONG).show();
                    submitXml();
                }
                else {
                    intent1 = new Intent(getActivity(), CheckInChckOutActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.llContractualEmployeeAttendance:
                Intent intent2 = null;
                if(isMockLocationEnabled())
                {
                    Toast.makeText(getActivity(), "Please disable Mock Location on your device", Toast.LENGTH_LONG).show();
                    submitXml();
                }
                else {
                    // The dialog's callback receives an employee id and date of birth and forwards
                    // both as extras to ContractualEmployeeDetailActivity; getChildFragmentManager
                    // ties the dialog to this fragment.
                    EmployeeDetailsDialog mDialog = EmployeeDetailsDialog.newInstance(
                            (employeeId, dob) -> {
                                this.startActivity(new Intent(getContext(), ContractualEmployeeDetailActivity.class)
                                        .putExtra("EMPLOYEE_ID", employeeId)
                                        .putExtra("DOB", dob));
                            }
                    );
                    mDialog.show(getChildFragmentManager(), EmployeeDetailsDialog.TAG);
                }
                break;

            case R.id.llViewDiary:

                // The diary, campaign and birthday tiles share one gate: logged in and a Role
                // containing "Employee".
                if(prefs.getBoolean("IsLoggedIn",false) && prefs.getString("Role","").contains("Employee"))
                {
                    Intent intent3 = new Intent(getActivity(), ViewDiaryActivity.class);
                    getActivity().startActivity(intent3);
                }
                else
                {
                    showAlert(getActivity(),"Alert","Only employee can view diary",0);
                }

                break;

            case R.id.llRegisterDiary:

                if(prefs.getBoolean("IsLoggedIn",false) && prefs.getString("Role","").contains("Employee"))
                {
                    Intent intent3 = new Intent(getActivity(), AttendanceActivityNew.class);
                    getActivity().startActivity(intent3);
                }
                else
                {
                    showAlert(getActivity(),"Alert","Only employee can register diary",0);
                }
                break;

            case R.id.llCampaign:

                if(prefs.getBoolean("IsLoggedIn",false) && prefs.getString("Role","").contains("Employee"))
                {
                    Intent intent3 = new Intent(getActivity(), CampaignActivity.class);
                    getActivity().startActivity(intent3);
                }
                else
                {
                    showAlert(getActivity(),"Alert","Only employee can register campaign",0);
                }
                break;

            case R.id.llBirthdaysStaff:

                if(prefs.getBoolean("IsLoggedIn",false) && prefs.getString("Role","").contains("Employee"))
                {
                    Intent intent3 = new Intent(getActivity(), BirthdayActivity.class);
                    getActivity().startActivity(intent3);
                }
                else
                {
                    showAlert(getActivity(),"Alert","Please login",0);
                }
                break;

            case R.id.llDairyMoreServices: {

                Intent i = null;
                i = new Intent(getActivity(), MoreServices.class);
                // Both MoreServices tiles open the same activity and differ only in the ScreenId
                // extra they pass.
                i.putExtra("ScreenId", "KOU104");

                startActivity(i);

            }
                break;

            case R.id.llMoreServices: {

                Intent i = null;
                i = new Intent(getActivity(), MoreServices.class);
                i.putExtra("ScreenId", "KOU106");

                startActivity(i);

            }
                break;

        }
    }
}
