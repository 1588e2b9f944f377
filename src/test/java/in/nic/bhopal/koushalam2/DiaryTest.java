/*
 * Drives the lesson diary, view diary, campaign and birthday screens end to end and checks what
 * the fake server stores and what the screens show back. Each test pins the server's day through
 * the portal.today property, logs in through open(), and walks the screen with small helpers that
 * select spinner items, type text, click and wait for reply dialogs. Spinner positions stand in
 * for user choices, and the asserts pair them with the ids the server records. Dialog helpers
 * always compare against the dialog that was latest before a click, so an earlier alert or
 * progress dialog is never read as the reply.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.imagepicker.ImagePickerHelper;
import app.media.ImagePickerSheet;
import in.nic.bhopal.koushalam2.activity.AttendanceActivityNew;
import in.nic.bhopal.koushalam2.activity.BirthdayActivity;
import in.nic.bhopal.koushalam2.activity.CampaignActivity;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.ViewDiaryActivity;

/** Lesson diary register/edit, view diary, campaign, birthdays. */
public class DiaryTest extends AppTest {

    /**
     * Kept from open() so reopen() can click further menu entries on the same dashboard without
     * logging in again.
     */
    private DashboardActivity dashboard;
    /**
     * The dialog showing right after login; alertAfterLogin() waits for a newer one, so a dialog
     * left by login is never read as the screen's own alert.
     */
    private Dialog loginDialog;

    @After
    public void clearDay() {
        // Cleared after every test so the next test starts without a day pinned by this one.
        System.clearProperty("portal.today");
    }

    /** Logs in as the employee on the server's day (yyyy-MM-dd) and opens the Employees tile's menu entry. */
    private <T extends Activity> T open(String day, int entryId, Class<T> screen) {
        // Set before login so the server already answers for this day when the screens load their
        // data.
        System.setProperty("portal.today", day);
        dashboard = login("emp1", "emp@123");
        loginDialog = ShadowDialog.getLatestDialog();
        // The location is set before the menu opens, and the campaign test later expects this
        // latitude stored with its entry.
        setLocation(23.2599, 77.4126);
        click(dashboard, R.id.imgAttendance);
        click(dashboard, entryId);
        return follow(dashboard, screen);
    }

    /** Selects a spinner position and lets its listener run, as a tap on the item does. */
    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // setSelection only queues the selection listener on the main looper; idling runs it, so a
        // following select sees the lists that listener loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives 0 while the spinner has no adapter, so waits can poll it before the screen has loaded
     * any list.
     */
    static int count(Activity a, int id) {
        Spinner s = a.findViewById(id);
        return s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // Reads the view's current text; a view with another id type fails the cast.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and returns the text of the alert the reply brings (a new dialog, not the progress one). */
    static String reply(Activity a, int id) {
        // Taken before the click, so the wait below passes only on a dialog created after it.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        // Skips the progress dialog shown while the request runs, so the text read is that of the
        // server's reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // Every reply alert carries its message in text_dialog; this cast fails if the new dialog
        // has no such view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    /** The camera writes a real JPEG into the file the picker sheet prepared, and returns RESULT_OK. */
    static void takePhoto(FragmentActivity activity) throws Exception {
        // Idling first lets the picker sheet that btnCapturePhoto opened be attached, so the tag
        // lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ImagePickerSheet sheet = (ImagePickerSheet) activity.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG);
        // The sheet stored the file path for the capture under camera_file; if nothing was stored
        // the path is null and new File(null) throws NullPointerException.
        String path = activity.getSharedPreferences("ImagePickerHelper", 0).getString("camera_file", null);
        // A 64 by 48 image with one filled rectangle gives a small but valid JPEG, so the stored
        // Photo name ends in .jpg.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(8, 8, 30, 20);
        ImageIO.write(img, "jpg", new File(path));
        // Feeds the sheet the result the camera app would return; with null data the sheet has
        // only the prepared file to use.
        sheet.onActivityResult(ImagePickerHelper.REQUEST_PICK_IMAGE, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A RecyclerView makes no child views until it is measured and laid out; the 1000 by 2000
        // area is large enough for the rows these tests read.
        rv.measure(0, 0);
        // Callers run this again after the adapter arrives, since the first layout happened while
        // the list was still empty.
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static String row(RecyclerView rv, int position, int id) {
        // getChildAt counts only laid-out children, so the position must be inside the area list()
        // laid out.
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Diary screen with the day's date, statuses and trades loaded. */
    private AttendanceActivityNew diaryScreen(String day) {
        AttendanceActivityNew a = open(day, R.id.llRegisterDiary, AttendanceActivityNew.class);
        // More than one item means the lists hold real choices past their first entry; the
        // reporting date field turning disabled marks that the day has been loaded.
        waitUntil(() -> count(a, R.id.spinTodayStatus) > 1 && count(a, R.id.spinTrade) > 1
                && !a.findViewById(R.id.etReportingDate).isEnabled());
        return a;
    }

    /**
     * Fills the class-entry form (Practical) with spinner positions: course, course year, subject (of the given
     * number of choices), unit, Period From and Period To (in the list that starts at Period From).
     */
    private static void fillClassForm(AttendanceActivityNew a, int trade, int year, int subjects, int subject, int unit,
            int from, int to, String topic) {
        // Course and course year come first because the refresh below loads the activities and
        // subjects for that pair.
        select(a, R.id.spinTrade, trade);
        select(a, R.id.spinTradeYear, year);
        click(a, R.id.btnRefreshDiary);
        // The activities are cached on the phone, so the list is full before the refresh is answered.
        waitUntil(() -> count(a, R.id.spinActivity) == 4 && count(a, R.id.spinSubject) == subjects
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Position 2 is Practical: the stored Activity_type_id is 2 and the listed row reads
        // Practical.
        select(a, R.id.spinActivity, 2);
        select(a, R.id.spinTradeUnit, unit);
        select(a, R.id.spinPeriodFrom, from);
        // The Period To list begins at the chosen Period From; in the edit test positions 5 and 2
        // give periods 5 and 6.
        select(a, R.id.spinPeriodTo, to);
        type(a, R.id.etTopicDescription, topic);
        type(a, R.id.etPresentStu, "18");
        type(a, R.id.etAbsentStu, "3");
        // Subject is picked last, after the subject list has been filled by the refresh.
        select(a, R.id.spinSubject, subject);
    }

    /** A class entry with its photo goes to RegisterDiary_WithSelfie, is stored, and is listed when the screen reopens. */
    private String registerClassEntry(String day) throws Exception {
        AttendanceActivityNew a = diaryScreen(day);
        // Status position 1 is the status under which class entries are registered.
        select(a, R.id.spinTodayStatus, 1);
        // Electrician year 1, Trade Practical, unit 1, periods 2-3
        return sendClassEntry(a, 1, 1, 3, 2, 1, 2, 2, "Ohm's law");
    }

    private static String sendClassEntry(AttendanceActivityNew a, int trade, int year, int subjects, int subject, int unit,
            int from, int to, String topic) throws Exception {
        // Opens the class entry form on the flipper.
        click(a, R.id.btnClassEntry);
        fillClassForm(a, trade, year, subjects, subject, unit, from, to, topic);
        // btnNext moves to the summary page, whose details text must hold the typed topic before
        // the photo step.
        click(a, R.id.btnNext);
        assertTrue(text(a, R.id.tvDetails).contains("Topic:" + topic));
        click(a, R.id.btnCapturePhoto);
        takePhoto(a);
        // The register row becomes visible only once the photo has been taken, so sending waits
        // for it.
        waitUntil(() -> a.findViewById(R.id.llRegister).getVisibility() == View.VISIBLE);
        return reply(a, R.id.btnRegisterForm);
    }

    @Test
    public void registerClassEntryStoresItAndListsItBack() throws Exception {
        // The reply echoes the pinned day as dd-MM-yyyy.
        assertEquals("SUCCESS: Class entry saved for 02-11-2026", registerClassEntry("2026-11-02"));
        JsonObject stored = last(SERVER.records("diaryEntries"));
        assertEquals("Ohm's law", stored.get("Topic_Description").getAsString());
        // Subject position 2 of the three Electrician subjects is stored as Subject_ID 8.
        assertEquals("8", stored.get("Subject_ID").getAsString());
        assertEquals("2", stored.get("Activity_type_id").getAsString());
        assertTrue(stored.get("Photo").getAsString().endsWith(".jpg"));

        // Reopening through the menu builds a new screen that must load the day's entries from the
        // server.
        AttendanceActivityNew again = follow(reopen(R.id.llRegisterDiary), AttendanceActivityNew.class);
        RecyclerView rv = list(again, R.id.rvClassReports);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Laid out again once the adapter holds the entry, so row 0 exists.
        list(again, R.id.rvClassReports);
        // With an entry already stored for the day, the status spinner is locked.
        assertFalse(again.findViewById(R.id.spinTodayStatus).isEnabled());
        assertEquals("Trade - Electrician", row(rv, 0, R.id.tvTrade));
        assertEquals("MyActivity - Practical", row(rv, 0, R.id.tvActivityType));
    }

    private DashboardActivity reopen(int entryId) {
        // The dashboard's menu is still shown, so the entry can be clicked again directly.
        click(dashboard, entryId);
        return dashboard;
    }

    private static JsonObject last(JsonArray a) {
        // An empty array makes this get(-1) and throws, so callers use it only after a record was
        // stored.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** The screen reopened from the menu, with the day's class entries listed and the trades loaded. */
    private AttendanceActivityNew reopenWithEntries(int entries) {
        AttendanceActivityNew a = follow(reopen(R.id.llRegisterDiary), AttendanceActivityNew.class);
        RecyclerView rv = list(a, R.id.rvClassReports);
        // Trades are awaited too, because the edit and send steps select a course right after.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == entries && count(a, R.id.spinTrade) > 1);
        list(a, R.id.rvClassReports);
        return a;
    }

    private static String shown(Activity a, int spinnerId) {
        // String.valueOf turns a missing selection into the text null instead of throwing.
        return String.valueOf(((Spinner) a.findViewById(spinnerId)).getSelectedItem());
    }

    /** Edit of the day's second entry: the form shows that entry, and Update stores what the form shows. */
    @Test
    public void editClassEntryShowsItsOwnValuesAndUpdatesTheStoredEntry() throws Exception {
        // The first entry makes the second one position 1 in the list, the row the edit button is
        // taken from.
        registerClassEntry("2026-11-03");
        // COPA year 1, Computer Fundamentals, unit 4, periods 5-6
        assertEquals("SUCCESS: Class entry saved for 03-11-2026", sendClassEntry(reopenWithEntries(1), 3, 1, 2, 1, 4, 5, 2, "Spreadsheets"));
        AttendanceActivityNew a = reopenWithEntries(2);
        ((RecyclerView) a.findViewById(R.id.rvClassReports)).getChildAt(1).findViewById(R.id.btnEdit).performClick();
        // The edit form loads in stages; the subject is set last, so once it shows the other
        // spinners have their values too.
        waitUntil(() -> shown(a, R.id.spinSubject).equals("Computer Fundamentals"));
        // In edit mode btnNext is relabelled Update and sends the change directly, without the
        // photo step.
        assertEquals("Update", text(a, R.id.btnNext));
        assertEquals("Spreadsheets", text(a, R.id.etTopicDescription));
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinActivity)).getSelectedItemPosition());
        assertEquals(Arrays.asList("COPA", "1", "4", "5", "6"), Arrays.asList(shown(a, R.id.spinTrade), shown(a, R.id.spinTradeYear),
                shown(a, R.id.spinTradeUnit), shown(a, R.id.spinPeriodFrom), shown(a, R.id.spinPeriodTo)));
        // Unit position 2 is stored as Unit_ID 2, replacing the unit 4 the entry had.
        select(a, R.id.spinTradeUnit, 2);
        type(a, R.id.etTopicDescription, "Charts");
        assertEquals("SUCCESS: Class entry updated", reply(a, R.id.btnNext));
        JsonObject stored = last(SERVER.records("diaryEntries"));
        // Trade_ID 3 and Subject_ID 11 come from the positions chosen when the entry was sent; the
        // periods keep 5 and 6.
        assertEquals(Arrays.asList("Charts", "3", "1", "11", "2", "5", "6"), Arrays.asList(stored.get("Topic_Description").getAsString(),
                stored.get("Trade_ID").getAsString(), stored.get("courseYearId").getAsString(), stored.get("Subject_ID").getAsString(),
                stored.get("Unit_ID").getAsString(), stored.get("Period_From").getAsString(), stored.get("Period_To").getAsString()));
    }

    @Test
    public void classFormWithEmptyFieldsAsksToCheckInput() {
        AttendanceActivityNew a = diaryScreen("2026-11-04");
        select(a, R.id.spinTodayStatus, 1);
        click(a, R.id.btnClassEntry);
        // A course year picked while the course is still "Select Course" loads no subjects.
        select(a, R.id.spinTradeYear, 1);
        // Child 1 of the flipper is the class entry form.
        assertEquals(1, ((android.widget.ViewFlipper) a.findViewById(R.id.flipper)).getDisplayedChild());
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.btnNext);
        // The check is done on the phone and shows its alert at once, with no wait needed.
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertEquals("Please check input values", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString());
        // The failed check leaves the form on the same page.
        assertEquals(1, ((android.widget.ViewFlipper) a.findViewById(R.id.flipper)).getDisplayedChild());
    }

    /** Other status (RegisterDiary) and view diary: the view screen shows the stored description for the date. */
    @Test
    public void otherStatusIsRegisteredAndViewDiaryShowsIt() {
        AttendanceActivityNew a = diaryScreen("2026-11-05");
        // Status position 4 takes the free-text path sent with btnRegisterDetail instead of class
        // entries.
        select(a, R.id.spinTodayStatus, 4);
        type(a, R.id.etDetails, "District skill meeting at Bhopal");
        assertEquals("SUCCESS: Diary registered for 05-11-2026", reply(a, R.id.btnRegisterDetail));
        JsonObject day = last(SERVER.records("diaryDays"));
        // The status position is stored as Status_ID, 4 here.
        assertEquals("4", day.get("Status_ID").getAsString());

        ViewDiaryActivity v = follow(reopen(R.id.llViewDiary), ViewDiaryActivity.class);
        pickDate(v, 2026, 11, 5);
        click(v, R.id.btnViewDiary);
        // The view screen locks the details field once the day's diary is loaded.
        waitUntil(() -> !v.findViewById(R.id.etDetails).isEnabled());
        assertEquals("District skill meeting at Bhopal", text(v, R.id.etDetails));
        // The status spinner is set back to the stored Status_ID's position.
        assertEquals(4, ((Spinner) v.findViewById(R.id.spinDiaryStatus)).getSelectedItemPosition());
    }

    private static void pickDate(Activity a, int year, int month, int day) {
        click(a, R.id.etDiaryDate);
        DatePickerDialog dpd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The helper takes a 1-based month, while DatePickerDialog counts months from 0, so month
        // 11 is passed as 10.
        dpd.updateDate(year, month - 1, day);
        dpd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date listener, which writes the picked date into etDiaryDate as
        // dd-MM-yyyy.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** View diary: the stored class entries are listed read-only for their date. */
    @Test
    public void viewDiaryListsClassEntriesOfTheDate() throws Exception {
        registerClassEntry("2026-11-06");
        ViewDiaryActivity v = follow(reopen(R.id.llViewDiary), ViewDiaryActivity.class);
        pickDate(v, 2026, 11, 6);
        assertEquals("06-11-2026", text(v, R.id.etDiaryDate));
        click(v, R.id.btnViewDiary);
        RecyclerView rv = list(v, R.id.rvClassReports);
        // Only the adapter is awaited; the row count is then read directly.
        waitUntil(() -> rv.getAdapter() != null);
        list(v, R.id.rvClassReports);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Description - Ohm's law", row(rv, 0, R.id.tvTopicDesc));
        // The edit button is hidden in the view screen, so entries are shown read-only there.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.btnEdit).getVisibility());
    }

    @Test
    public void viewDiaryRulesEmptyDateAndEmptyDay() {
        ViewDiaryActivity v = open("2026-11-07", R.id.llViewDiary, ViewDiaryActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        // With no date picked, the screen shows its own alert and makes no request.
        click(v, R.id.btnViewDiary);
        assertTrue(ShadowDialog.getLatestDialog() != before);
        assertEquals("Enter Diary Date", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString());
        pickDate(v, 2026, 11, 7);
        click(v, R.id.btnViewDiary);
        // Done when no progress dialog is showing, since a day with nothing stored brings no list.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((Spinner) v.findViewById(R.id.spinDiaryStatus)).isEnabled());
        // No adapter is set at all for a day with no class entries, and the status spinner stays
        // editable.
        assertEquals(null, ((RecyclerView) v.findViewById(R.id.rvClassReports)).getAdapter());
    }

    /** A campaign entry with photo goes to RegisterCampaign_WithSelfie, is listed back for the date, and is edited. */
    @Test
    public void campaignEntryIsStoredListedAndEdited() throws Exception {
        CampaignActivity c = open("2026-11-09", R.id.llCampaign, CampaignActivity.class);
        // The reporting date field turning disabled marks that the day has been loaded.
        waitUntil(() -> !c.findViewById(R.id.etReportingDate).isEnabled());
        click(c, R.id.btnCampaignEntry);
        // Place position 1 is School and activity position 3 is Seminar, as the listed row shows.
        select(c, R.id.spinPlaceCampaign, 1);
        select(c, R.id.spinActivityCampaign, 3);
        type(c, R.id.etDescriptionCampaign, "Admission counselling at school");
        type(c, R.id.etPersonsCampaign, "40");
        click(c, R.id.btnNextCampaign);
        click(c, R.id.btnCapturePhoto);
        takePhoto(c);
        waitUntil(() -> c.findViewById(R.id.llRegister).getVisibility() == View.VISIBLE);
        assertEquals("SUCCESS: Campaign activity saved", reply(c, R.id.btnRegisterForm));
        JsonObject stored = last(SERVER.records("campaigns"));
        // The campaign is stored under the pinned day as dd-MM-yyyy.
        assertEquals("09-11-2026", stored.get("Upload_date").getAsString());
        // The latitude is the one open() set, compared within 1e-6.
        assertEquals(23.2599, stored.get("Lat").getAsDouble(), 1e-6);

        CampaignActivity again = follow(reopen(R.id.llCampaign), CampaignActivity.class);
        RecyclerView rv = list(again, R.id.rvCampaignReports);
        waitUntil(() -> rv.getAdapter() != null);
        list(again, R.id.rvCampaignReports);
        assertEquals("Place - School", row(rv, 0, R.id.tvPlace));
        assertEquals("Activity - Seminar", row(rv, 0, R.id.tvActivity));
        rv.getChildAt(0).findViewById(R.id.btnEditCampaign).performClick();
        // Idling lets the edit handler fill the form with the stored entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40", text(again, R.id.etPersonsCampaign));
        type(again, R.id.etPersonsCampaign, "55");
        // In edit mode btnNextCampaign sends the update directly, with no photo step.
        assertEquals("SUCCESS: Campaign activity updated", reply(again, R.id.btnNextCampaign));
        // The last stored campaign holds the new persons count as a number.
        assertEquals(55, last(SERVER.records("campaigns")).get("Persons").getAsInt());
    }

    @Test
    public void campaignFormWithEmptyFieldsStaysOnTheForm() {
        CampaignActivity c = open("2026-11-10", R.id.llCampaign, CampaignActivity.class);
        waitUntil(() -> !c.findViewById(R.id.etReportingDate).isEnabled());
        click(c, R.id.btnCampaignEntry);
        select(c, R.id.spinPlaceCampaign, 2);
        select(c, R.id.spinActivityCampaign, 1);
        click(c, R.id.btnNextCampaign);
        // Child 1 is still the form: the empty description stops the step on the phone.
        assertEquals(1, ((android.widget.ViewFlipper) c.findViewById(R.id.flipper)).getDisplayedChild());
        assertEquals("Enter Value", ((EditText) c.findViewById(R.id.etDescriptionCampaign)).getError().toString());
    }

    /** Today's birthdays are listed, and Wish opens an e-mail chooser addressed to the person. */
    @Test
    public void birthdaysTodayAreListedAndWishOpensEmail() {
        BirthdayActivity b = open("2026-12-15", R.id.llBirthdaysStaff, BirthdayActivity.class);
        RecyclerView rv = list(b, R.id.rvBirthdays);
        // Waits only for the adapter; the pinned day is one with exactly one stored birthday.
        waitUntil(() -> rv.getAdapter() != null);
        list(b, R.id.rvBirthdays);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Ravi Sharma", row(rv, 0, R.id.tvNameBirthday1));
        assertEquals("ravi.sharma@iti.example", row(rv, 0, R.id.tvMailBirthday));
        rv.getChildAt(0).findViewById(R.id.btnWishBirthday).performClick();
        // Robolectric records started intents; the wish click starts a chooser that wraps the mail
        // intent.
        Intent chooser = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent is read from EXTRA_INTENT of the chooser.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ravi.sharma@iti.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Happy Birthday", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // A second read gives null, so the click started exactly one activity.
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void noBirthdayTodayGivesTheNoEmployeeAlert() {
        // A day with no stored birthday makes the screen show an alert instead of a list.
        BirthdayActivity b = open("2026-06-01", R.id.llBirthdaysStaff, BirthdayActivity.class);
        Dialog d = alertAfterLogin();
        assertEquals("No employee found in selected district having birthday today",
                ((TextView) d.findViewById(R.id.text_dialog)).getText().toString());
    }

    private Dialog alertAfterLogin() {
        // Same rule as reply(), measured against the dialog that was latest after login.
        waitUntil(() -> ShadowDialog.getLatestDialog() != loginDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }
}
