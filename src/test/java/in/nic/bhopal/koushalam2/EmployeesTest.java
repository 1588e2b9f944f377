/*
 * Drives the attendance, leave and contractual-employee flows from login, then checks the dialogs
 * and toasts they show and the records the portal server stored. setLocation gives the device a
 * GPS fix near the employee's institute or about 16 km north of it, and the tests compare how the
 * app treats each. records counts the server's stored records whose field matches a value. The
 * server is shared across tests, so most checks compare counts taken before and after an action,
 * or count records by an id that only one test uses.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.AbstractContractualEmployeeBinding;

import app.fragments.LeaveFragment;
import app.fragments.StudentFragment;
import dialogs.EmployeeDetailsDialog;
import in.nic.bhopal.koushalam2.activity.CheckInChckOutActivity;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.contractual_employee.ContractualEmployeeDetailActivity;
import in.nic.bhopal.koushalam2.activity.trainee_attendance.TraineeAttendanceActivity;

/** Trainee check-in, leave, check-in/check-out, contractual employee. */
public class EmployeesTest extends AppTest {

    /** emp1's institute is at 23.2599, 77.4126 (seed); a fix about 50 m away, and one about 16 km away. */
    private static final double NEAR_LAT = 23.2603, NEAR_LON = 77.4129, FAR_LAT = 23.4040;

    /** Logs in, turns mock location off as a phone has it, and opens a dashboard tile's menu. */
    private Fragment openMenu(String user, String password, int tile) {
        DashboardActivity dashboard = login(user, password);
        // Closes the login reply and any other open dialog, so that only dialogs opened from here
        // on are showing.
        dismissDialogs();
        click(dashboard, tile);
        // Each tile loads its menu fragment into FrameConatiner.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.FrameConatiner);
    }

    private static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    /** Waits for a reply dialog other than the given one. */
    private static Dialog waitForNewDialog(Dialog old) {
        // Identity comparison: a new dialog counts even when it has the same text as the old one,
        // such as a second leave reply. ProgressDialogs are skipped, and a null old dialog accepts
        // any reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Compares the field's string form, e.g. records("attendance", "LeaveTypeID", "14") counts
     * check-ins. A record without the field throws a NullPointerException.
     */
    private static int records(String kind, String key, String value) {
        int n = 0;
        for (JsonElement e : SERVER.records(kind)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** Fills and sends the leave form of the Employees menu. */
    private Dialog applyLeave(Fragment menu, int type, String from, String to, String reason) {
        View root = menu.getView();
        ((Spinner) root.findViewById(R.id.spinLeaveType)).setSelection(type);
        ((EditText) root.findViewById(R.id.etLeaveFrom)).setText(from);
        ((EditText) root.findViewById(R.id.etLeaveTo)).setText(to);
        ((EditText) root.findViewById(R.id.etLeaveReason)).setText(reason);
        // Taken before the tap, so that the previous reply is not mistaken for this one.
        Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(R.id.btnApplyLeave).performClick();
        return waitForNewDialog(before);
    }

    @Test
    public void leaveApplicationIsRegistered() {
        setLocation(NEAR_LAT, NEAR_LON);
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        assertTrue(menu instanceof LeaveFragment);
        menu.getView().findViewById(R.id.llApplyLeave).performClick();
        // Child 1 of the flipper is the leave form.
        assertEquals(1, ((ViewFlipper) menu.getView().findViewById(R.id.flipperLeave)).getDisplayedChild());

        Dialog reply = applyLeave(menu, 2, "10-03-2027", "12-03-2027", "Family function");

        assertEquals("Leave application submitted successfully", dialogText(reply));
        JsonObject leave = null;
        for (JsonElement e : SERVER.records("attendance")) {
            // The id is the from-date in year-month-day order followed by the employee id:
            // 10-03-2027 and 0001001 give 202703100001001. If several records match, the loop
            // keeps the last.
            if (e.getAsJsonObject().get("UniqueIdForAttendace").getAsString().equals("202703100001001")) {
                leave = e.getAsJsonObject();
            }
        }
        assertNotNull(leave);
        assertEquals("2", leave.get("LeaveTypeID").getAsString());
        assertEquals("Family function", leave.get("LeaveReason").getAsString());
        assertEquals("0001001", leave.get("EmployeeId").getAsString());
    }

    @Test
    public void sameLeaveTwiceGetsFailReplyAndNoFixIsRefused() {
        // No fix is set, so the fragment's latitude stays 0 and the form refuses to send.
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        menu.getView().findViewById(R.id.llApplyLeave).performClick();
        // no GPS fix yet: the form refuses to send
        ((Spinner) menu.getView().findViewById(R.id.spinLeaveType)).setSelection(1);
        ((EditText) menu.getView().findViewById(R.id.etLeaveFrom)).setText("05-04-2027");
        ((EditText) menu.getView().findViewById(R.id.etLeaveTo)).setText("05-04-2027");
        menu.getView().findViewById(R.id.btnApplyLeave).performClick();
        assertEquals("Invalid location ", ShadowToast.getTextOfLatestToast());

        setLocation(NEAR_LAT, NEAR_LON);
        // Waits until the fix reaches the fragment's private latitude field.
        waitUntil(() -> (double) ReflectionHelpers.getField(menu, "latitude") != 0);
        assertEquals("Leave application submitted successfully", dialogText(applyLeave(menu, 1, "05-04-2027", "05-04-2027", "Fever")));
        assertEquals("Leave already applied for these days", dialogText(applyLeave(menu, 1, "05-04-2027", "05-04-2027", "Fever")));
        // One record with this id shows that the refused second application stored nothing.
        assertEquals(1, records("attendance", "UniqueIdForAttendace", "202704050001001"));
    }

    @Test
    public void checkInAndCheckOutAreRegisteredNearTheInstitute() {
        setLocation(NEAR_LAT, NEAR_LON);
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        menu.getView().findViewById(R.id.llAttendance).performClick();
        CheckInChckOutActivity screen = follow(menu.getActivity(), CheckInChckOutActivity.class);
        // Counted first because other tests may already have stored check-ins (type 14) on the
        // shared server.
        int checkIns = records("attendance", "LeaveTypeID", "14");

        click(screen, R.id.llCheckIn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // "0.0" here and "16.0" in the far test match the fixes' distances from the institute in
        // km to one decimal (about 0.05 and 16).
        assertTrue(dialogText(confirm).contains("0.0"));
        confirm.findViewById(R.id.btn_dialog).performClick();
        Dialog reply = waitForNewDialog(confirm);
        assertEquals("Check-in registered successfully", dialogText(reply));
        reply.findViewById(R.id.btn_dialog).performClick();

        // Check-out sends at once without a confirmation, so the reply directly follows the
        // previous one.
        click(screen, R.id.llCheckOut);
        assertEquals("Check-out registered successfully", dialogText(waitForNewDialog(reply)));

        SharedPreferences prefs = screen.prefs;
        assertNotNull(prefs.getString("checkInDate", null));
        assertNotNull(prefs.getString("checkOutDate", null));
        assertEquals(checkIns + 1, records("attendance", "LeaveTypeID", "14"));
        // Exactly one check-out (type 18) is expected; no other test checks out.
        assertEquals(1, records("attendance", "LeaveTypeID", "18"));
    }

    @Test
    public void checkInFarFromTheInstituteIsRefused() {
        // Only the latitude changes, which places the fix about 16 km north of the institute.
        setLocation(FAR_LAT, NEAR_LON);
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        menu.getView().findViewById(R.id.llAttendance).performClick();
        CheckInChckOutActivity screen = follow(menu.getActivity(), CheckInChckOutActivity.class);
        int before = SERVER.records("attendance").size();

        click(screen, R.id.llCheckIn);

        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("16.0"));
        // The refused check-in sends nothing and saves no check-in date.
        assertEquals(before, SERVER.records("attendance").size());
        assertNull(screen.prefs.getString("checkInDate", null));
    }

    /** Opens the contractual-employee dialog from the Employees menu and submits id and date of birth. */
    private EmployeeDetailsDialog submitEmployee(Fragment menu, String id, String dob) {
        menu.getView().findViewById(R.id.llContractualEmployeeAttendance).performClick();
        // The dialog fragment is shown through a transaction, so the idle is needed before the
        // lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog belongs to the menu's child fragment manager, not to the activity's.
        EmployeeDetailsDialog dialog = (EmployeeDetailsDialog) menu.getChildFragmentManager()
                .findFragmentByTag(EmployeeDetailsDialog.TAG);
        ((EditText) dialog.getView().findViewById(R.id.employee_id)).setText(id);
        ((EditText) dialog.getView().findViewById(R.id.date_of_birth)).setText(dob);
        dialog.getView().findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void contractualEmployeeDetailsAreShown() {
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        submitEmployee(menu, "7001", "14-08-1992");
        ContractualEmployeeDetailActivity screen = follow(menu.getActivity(), ContractualEmployeeDetailActivity.class);

        AbstractContractualEmployeeBinding binding = ReflectionHelpers.getField(screen, "binding");
        // The first label filling up shows that the server's reply has arrived.
        waitUntil(() -> binding.mLabelOne.getText().length() > 0);
        assertEquals("Deepak Kumar[CE-7001]", binding.mLabelOne.getText().toString());
        assertEquals("Guest Instructor", binding.mLabelTwo.getText().toString());
        assertEquals("01-07-2025", binding.mLabelFour.getText().toString());
    }

    @Test
    public void contractualEmployeeWrongBirthDateFindsNoDataAndEmptyIdIsRequired() {
        Fragment menu = openMenu("emp1", "emp@123", R.id.imgAttendance);
        EmployeeDetailsDialog dialog = submitEmployee(menu, "", "14-08-1992");
        assertEquals("Enter Value", ((EditText) dialog.getView().findViewById(R.id.employee_id)).getError().toString());
        assertNull(shadowOf(menu.getActivity()).getNextStartedActivity());
        // Dismissed so that the next submitEmployee opens a fresh dialog.
        dialog.dismiss();

        submitEmployee(menu, "7001", "01-01-1990");
        // A wrong birth date still opens the detail screen, and that screen then reports that no
        // data was found.
        follow(menu.getActivity(), ContractualEmployeeDetailActivity.class);
        assertEquals("No data found", dialogText(waitForDialog()));
    }

    /** The students menu's "Training of trainee" screen, with the device at the given place. */
    private TraineeAttendanceActivity traineeScreen(double lat, double lon) {
        Fragment menu = openMenu("student1", "stu@123", R.id.imgStudents);
        assertTrue(menu instanceof StudentFragment);
        menu.getView().findViewById(R.id.llTrainingOfTrainee).performClick();
        TraineeAttendanceActivity screen = follow(menu.getActivity(), TraineeAttendanceActivity.class);
        // Set after the screen is open, so the screen has to take the fix from the updates it
        // receives; the idle delivers them.
        setLocation(lat, lon);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void traineeCheckInIsConfirmedAndRegisteredUnderTheUser() {
        TraineeAttendanceActivity screen = traineeScreen(NEAR_LAT, NEAR_LON);

        click(screen, R.id.llCheckIn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(confirm).contains("क्या चेक इन करना चाहते है"));
        confirm.findViewById(R.id.btn_ok_back).performClick();

        assertEquals("Check-in registered successfully", dialogText(waitForNewDialog(confirm)));
        JsonObject stored = null;
        for (JsonElement e : SERVER.records("attendance")) {
            if (e.getAsJsonObject().get("EmployeeId").getAsString().equals("0003001")) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("14", stored.get("LeaveTypeID").getAsString());
        // The record carries the same number once as a seven-digit EmployeeId and once as CrudBy
        // without the leading zeros.
        assertEquals("3001", stored.get("CrudBy").getAsString());
        // Lat is stored as String.valueOf of the fix's latitude, so "23.2603".
        assertEquals(String.valueOf(NEAR_LAT), stored.get("Lat").getAsString());
    }

    @Test
    public void traineeCheckInOfflineIsNotClaimedAsRegistered() {
        TraineeAttendanceActivity screen = traineeScreen(NEAR_LAT, NEAR_LON);
        click(screen, R.id.llCheckIn);
        // Counted once the confirmation is showing and before the network is dropped.
        int stored = SERVER.records("attendance").size();

        // The network goes offline only after the confirmation opens, so the connectivity check
        // runs when OK is tapped.
        goOffline();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_back).performClick();

        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, SERVER.records("attendance").size());
    }

    @Test
    public void traineeCheckInFarAwayIsRefused() {
        TraineeAttendanceActivity screen = traineeScreen(FAR_LAT, NEAR_LON);

        click(screen, R.id.llCheckIn);

        // The far fix is refused with a message, without the confirmation that precedes a
        // check-in.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("1 की.मी. से अधिक दूरी"));
    }
}
