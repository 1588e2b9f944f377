/*
 * Starts screens directly with Robolectric, each given the extras its code reads, and checks what
 * they leave in the server's records. The helpers do the following: start an activity and drain
 * the main looper, read and type text, pick spinner positions, and wait for an alert newer than a
 * remembered dialog. takePhoto acts as the camera: it writes a JPEG into the file the image picker
 * saved in its preferences, then answers the picker's pending request with RESULT_OK. The groups
 * cover item registration, user registration with the tabbed home, KYC details, the older diary
 * screen, and the date and time pickers.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import app.fragments.EmployeeHomeFragment;
import app.media.ImagePickerSheet;
import in.nic.bhopal.koushalam2.activity.AttendanceActivity;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.DateTypePickerActivity;
import in.nic.bhopal.koushalam2.activity.KYCDetailsActivity;
import in.nic.bhopal.koushalam2.activity.MainActivity;
import in.nic.bhopal.koushalam2.activity.UserProfileActivity;
import in.nic.bhopal.koushalam2.activity.inventory.RegisterInventoryActivity;
import in.nic.bhopal.koushalam2.activity.inventory.ViewMyInventory;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

/**
 * The app's screens that no other screen opens. Each is started as a caller would, with the extras its code
 * reads, and does its job against the stand-in server.
 */
public class OtherScreensTest extends AppTest {

    @After
    public void clearDay() {
        // The diary tests set portal.today as a JVM-wide system property; clearing it after each
        // test keeps one test's day from reaching the next.
        System.clearProperty("portal.today");
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the caller's bare intent at the screen while keeping its extras.
        T a = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get();
        // Idling runs the main-thread work that onCreate posted before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Idling after setSelection lets the spinner's selection listener run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(Activity a, int id) {
        Spinner s = a.findViewById(id);
        // A spinner without an adapter counts as 0, so a wait on count > 1 holds until the loaded
        // list has more than its first entry.
        return s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    /** Text of the newest alert (not the progress dialog) that appears after the given one. */
    private static String alertAfter(Dialog before) {
        // Waiting for a showing dialog that differs from the remembered one and is not a
        // ProgressDialog keeps an older alert or the loading spinner from being read.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    /** The device's camera: writes a real JPEG into the file the picker handed it, and returns OK. */
    private static void takePhoto(FragmentActivity activity) throws Exception {
        // Idling first lets the picker sheet attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("picker sheet shown", activity.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG));
        // The picker stores its camera output path under camera_file in the ImagePickerHelper
        // preferences; the JPEG must land at exactly that path for the result handler to find it.
        String cameraFile = activity.getSharedPreferences("ImagePickerHelper", Context.MODE_PRIVATE).getString("camera_file", null);
        // A 320x240 image with a blue rectangle, so the file is a real decodable JPEG rather than
        // empty bytes.
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(40, 40, 200, 120);
        g.dispose();
        assertTrue(ImageIO.write(img, "jpg", new File(cameraFile)));
        // Answers the pending camera request as a device would, with RESULT_OK and no data; the
        // picker then reads the file it named.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The sheet goes away once the picker has handled the result, so its removal marks the
        // photo as taken.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG) == null);
    }

    // ---- register inventory item details

    private DashboardActivity dashboard;

    /** The employee's item screen for a generate id (the QR label's id), with the item's details loaded. */
    private RegisterInventoryActivity inventoryItem(String generateId) {
        // The position is set first so that the photo record saved later carries latitude
        // "23.2599".
        setLocation(23.2599, 77.4126);
        dashboard = login("emp1", "emp@123");
        // The generate id travels as the GENERATE_ID extra, the same id the QR labels carry.
        return start(RegisterInventoryActivity.class, new Intent().putExtra("GENERATE_ID", generateId));
    }

    @Test
    public void itemDetailsAndPhotoAreRegistered() throws Exception {
        RegisterInventoryActivity a = inventoryItem("4522");
        // The item details arrive from the server; the test waits for the name before typing.
        waitUntil(() -> text(a, R.id.tvItem).equals("Digital multimeter"));
        assertEquals("ITI101-EL-0002", text(a, R.id.tvUCode));
        assertEquals("Ravi Sharma", text(a, R.id.tvTOName));
        type(a, R.id.etModel, "DM-20");
        type(a, R.id.etMake, "Meco & Sons");
        type(a, R.id.etSerialNumber, "MC9901");
        click(a, R.id.btnCapturePhoto);
        takePhoto(a);
        // The preview layout becomes visible only after the photo result is handled.
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageLayout).getVisibility());
        // Taken before saving so that alertAfter skips any dialog already on screen.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.btnSave);
        assertEquals("Item details registered successfully", alertAfter(before));

        // The model, make and serial number are read back from the server's item record, matched
        // by GeneratedId.
        JsonObject item = find(SERVER.records("items"), "4522");
        assertEquals("DM-20", item.get("Model").getAsString());
        assertEquals("Meco & Sons", item.get("Make").getAsString());
        assertEquals("MC9901", item.get("Serial_No").getAsString());
        JsonArray photos = SERVER.records("itemPhotos");
        // The newest photo record is the one this save created.
        JsonObject photo = photos.get(photos.size() - 1).getAsJsonObject();
        assertEquals(4522, photo.get("GeneratedId").getAsInt());
        assertEquals("23.2599", photo.get("Lat").getAsString());
        assertTrue(photo.get("Photo").getAsString().length() > 0);

        // Read back through the employee's inventory list (Inventory tile, view inventory).
        click(dashboard, R.id.imgInventory);
        click(dashboard, R.id.llViewInventoryPhoto);
        ViewMyInventory view = follow(dashboard, ViewMyInventory.class);
        MaterialAutoCompleteTextView trades = view.findViewById(R.id.spnTrade);
        waitUntil(() -> trades.getAdapter() != null);
        trades.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(view, R.id.btnSee);
        waitUntil(() -> ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter() != null);
        // Index 1 of the listed items is the multimeter; its new model, make and mobile-update
        // flag show that the save reached the list.
        TradeEmpData listed = ReflectionHelpers.<List<TradeEmpData>>getField(view, "tradeEmpList").get(1);
        assertEquals("Digital multimeter", listed.getItemName());
        assertEquals("DM-20", listed.getModel());
        assertEquals("Meco & Sons", listed.getMake());
        assertEquals("1", listed.getIsMobileUpdate());
    }

    /**
     * A linear scan comparing GeneratedId as a string; if no record matches, the test fails with
     * an AssertionError naming the id instead of getting null back.
     */
    private static JsonObject find(JsonArray items, String generatedId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("GeneratedId").getAsString().equals(generatedId)) {
                return items.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("item " + generatedId);
    }

    @Test
    public void emptyFieldAndMissingPhotoAreRefused() {
        RegisterInventoryActivity a = inventoryItem("4521");
        waitUntil(() -> text(a, R.id.tvItem).equals("Lathe machine"));
        type(a, R.id.etModel, "LM-300");
        // Model is filled but make is empty, so save stops at the make field's error.
        click(a, R.id.btnSave);
        assertEquals("Enter Value", ((EditText) a.findViewById(R.id.etMake)).getError().toString());
        type(a, R.id.etMake, "HMT");
        type(a, R.id.etSerialNumber, "HMT3001");
        // With every field filled, the missing photo is the next refusal.
        click(a, R.id.btnSave);
        assertEquals("Add image to upload", ShadowToast.getTextOfLatestToast());
        // The server still holds the item's earlier model, so neither refused save reached it.
        assertEquals("LM-200", find(SERVER.records("items"), "4521").get("Model").getAsString());
    }

    @Test
    public void lockedItemCannotBeSavedAndUnknownItemHasNoData() {
        RegisterInventoryActivity locked = inventoryItem("4523");
        waitUntil(() -> text(locked, R.id.tvItem).equals("Bench drill"));
        // Item 4523 is locked, and the screen shows this by disabling save.
        assertFalse(locked.findViewById(R.id.btnSave).isEnabled());

        Dialog before = ShadowDialog.getLatestDialog();
        // An unknown id ends in a "No data found" alert; the dialog remembered before starting
        // separates it from earlier alerts.
        start(RegisterInventoryActivity.class, new Intent().putExtra("GENERATE_ID", "9999"));
        assertEquals("No data found", alertAfter(before));
    }

    // ---- user registration and the tabbed home

    private UserProfileActivity profileScreen() {
        // Permissions and Wi-Fi are set before the screen starts, because it opens online.
        grantPermissions();
        connectWifi();
        return start(UserProfileActivity.class, new Intent());
    }

    @Test
    public void staffRegistersAndTabbedHomeOpens() {
        UserProfileActivity p = profileScreen();
        // Choosing the staff option shows the staff fields; the stored record's User_Type comes
        // back as "1".
        click(p, R.id.rbStaff);
        type(p, R.id.edEmpCode, "EMP202601");
        type(p, R.id.edName, "Asha Verma");
        type(p, R.id.edMobileNo, "9876543210");
        type(p, R.id.edEmailId, "asha.verma@iti.example");
        type(p, R.id.edReferralCode, "REF000123");
        click(p, R.id.btSubmit);
        // The screen finishes only once the server has accepted the details.
        waitUntil(p::isFinishing);
        assertEquals("Details saved", ShadowToast.getTextOfLatestToast());
        assertTrue(app().getSharedPreferences("DownloadPrefs", Context.MODE_PRIVATE).getBoolean("DownDetailsUploaded", false));
        JsonArray reports = SERVER.records("fakeReports");
        JsonObject stored = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("1", stored.get("User_Type").getAsString());
        assertEquals("EMP202601", stored.get("EmpCode").getAsString());
        assertEquals("Asha Verma", stored.get("Name").getAsString());

        // Online, the home fetches districts and checks for an update, both on the stand-in server.
        MainActivity home = follow(p, MainActivity.class);
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Seven tabs. Each icon is checked by the resource id Robolectric records as the
        // drawable's source.
        assertEquals(7, tabs.getTabCount());
        assertEquals("Inspections", tabs.getTabAt(2).getText().toString());
        int[] icons = {R.drawable.ic_tab_group, R.drawable.ic_tab_group, R.drawable.ic_tab_inspection,
                R.drawable.ic_tab_institute, R.drawable.ic_tab_student, R.drawable.ic_tab_group, R.drawable.ic_tab_circulars};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("tab " + i, icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
        }

        // Selecting tab 2 and idling lets the pager create that page's fragment.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.viewpagerSecond);
        // instantiateItem returns the fragment the adapter already holds for position 2.
        EmployeeHomeFragment employee = (EmployeeHomeFragment) pager.getAdapter().instantiateItem(pager, 2);
        GridView grid = employee.getView().findViewById(R.id.homeGridView);
        // Cell 1 is built straight from the grid's adapter, since the grid is never laid out.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Upload Inspections Reports", ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
        Drawable icon = ((ImageView) cell.findViewById(R.id.grid_item_image)).getDrawable();
        assertEquals(R.drawable.ic_upload_report, shadowOf(icon).getCreatedFromResId());

        // Nobody is logged in as a zone admin: the grid entry is refused.
        Dialog before = ShadowDialog.getLatestDialog();
        grid.performItemClick(cell, 1, 0);
        assertEquals("Please login as zone admin", alertAfter(before));
    }

    @Test
    public void formRulesAndServerRefusal() {
        UserProfileActivity p = profileScreen();
        Dialog before = ShadowDialog.getLatestDialog();
        // Submitting with no user type chosen is refused before any field is checked.
        click(p, R.id.btSubmit);
        assertEquals("Please select user type", alertAfter(before));

        click(p, R.id.rbStudent);
        // Seven digits are refused as a roll number; the eight digits typed next pass.
        type(p, R.id.etRoll, "1234567");
        click(p, R.id.btSubmit);
        assertEquals("Invalid roll number", ((EditText) p.findViewById(R.id.etRoll)).getError().toString());
        type(p, R.id.etRoll, "12345678");
        type(p, R.id.edName, "Rahul");
        type(p, R.id.edMobileNo, "712345678");
        click(p, R.id.btSubmit);
        // This mobile number is refused with a field error, so nothing is sent.
        assertEquals("Invalid Mobile Number", ((EditText) p.findViewById(R.id.edMobileNo)).getError().toString());

        // The public form sends its fields unchecked; the server refuses an empty mobile number.
        click(p, R.id.rbPublic);
        type(p, R.id.etMailPublic, "someone@mail.example");
        before = ShadowDialog.getLatestDialog();
        click(p, R.id.btSubmit);
        // The server's refusal appears as an alert, and the screen stays open.
        assertEquals("Name and mobile number are required", alertAfter(before));
        assertFalse(p.isFinishing());
    }

    // ---- KYC details

    @Test
    public void kycDetailsAreShown() throws Exception {
        // A blank 40x50 PNG is Base64-encoded into the Pht field; a decoded bitmap 40 pixels wide
        // shows the photo was read.
        BufferedImage img = new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String details = "{\"KYCResponses\":{\"KYCResponse\":{\"Name\":\"Sunita Devi\",\"DoB\":\"12-04-1990\","
                + "\"Loc\":\"Bhopal\",\"Message\":\"Verified\",\"Pht\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}}}";
        KYCDetailsActivity k = start(KYCDetailsActivity.class, new Intent().putExtra("Details", details));
        // The shown fields come one per line, each behind its label.
        assertEquals("Name - Sunita Devi\nDOB - 12-04-1990\nLocality - Bhopal\nMessage - Verified", text(k, R.id.tvKYCDetails));
        BitmapDrawable photo = (BitmapDrawable) ((ImageView) k.findViewById(R.id.ivImgKYC)).getDrawable();
        assertEquals(40, photo.getBitmap().getWidth());
    }

    @Test
    public void incompleteKycLeavesTheScreenEmpty() {
        // Without DoB, Loc, Message and Pht in the response, the details text stays empty.
        KYCDetailsActivity k = start(KYCDetailsActivity.class,
                new Intent().putExtra("Details", "{\"KYCResponses\":{\"KYCResponse\":{\"Name\":\"Sunita Devi\"}}}"));
        assertEquals("", text(k, R.id.tvKYCDetails));
    }

    // ---- older diary screen

    /** The employee's older diary screen on the server's day, with statuses, trades and the date loaded. */
    private AttendanceActivity diaryScreen(String day) {
        // The server treats this day as today; it fixes the Upload_date saved and the date in the
        // success message.
        System.setProperty("portal.today", day);
        login("emp1", "emp@123");
        setLocation(23.2599, 77.4126);
        AttendanceActivity a = start(AttendanceActivity.class, new Intent());
        // The screen is ready once the status and trade spinners hold more than their first entry
        // and the reporting date field is locked.
        waitUntil(() -> count(a, R.id.spinTodayStatus) > 1 && count(a, R.id.spinTrade) > 1
                && !a.findViewById(R.id.etReportingDate).isEnabled());
        return a;
    }

    @Test
    public void classEntryIsRegisteredAndListedBack() throws Exception {
        AttendanceActivity a = diaryScreen("2026-10-12");
        select(a, R.id.spinTodayStatus, 1);
        click(a, R.id.btnClassEntry);
        click(a, R.id.btnRefreshDiary);
        // After status 1, class entry and refresh, the activity spinner fills to four entries.
        waitUntil(() -> count(a, R.id.spinActivity) == 4);
        select(a, R.id.spinActivity, 2);
        select(a, R.id.spinTrade, 1);
        select(a, R.id.spinTradeYear, 1);
        // Subjects load only after a trade and a trade year are chosen.
        waitUntil(() -> count(a, R.id.spinSubject) == 3);
        select(a, R.id.spinSubject, 2);
        select(a, R.id.spinTradeUnit, 1);
        select(a, R.id.spinPeriodFrom, 2);
        select(a, R.id.spinPeriodTo, 2);
        type(a, R.id.etTopicDescription, "Series circuits");
        type(a, R.id.etPresentStu, "20");
        type(a, R.id.etAbsentStu, "2");
        click(a, R.id.btnNext);
        // Next shows a summary of the form before the photo step.
        assertTrue(text(a, R.id.tvDetails), text(a, R.id.tvDetails).contains("Topic:Series circuits"));
        click(a, R.id.btnCapturePhoto);
        takePhoto(a);
        // The register panel appears only after the photo is taken.
        waitUntil(() -> a.findViewById(R.id.llRegister).getVisibility() == View.VISIBLE);
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.btnRegisterForm);
        assertEquals("SUCCESS: Class entry saved for 12-10-2026", alertAfter(before));

        JsonArray entries = SERVER.records("diaryEntries");
        // The newest diary entry holds the typed topic, the day set above and a .jpg photo name.
        JsonObject stored = entries.get(entries.size() - 1).getAsJsonObject();
        assertEquals("Series circuits", stored.get("Topic_Description").getAsString());
        assertEquals("2", stored.get("Activity_type_id").getAsString());
        assertEquals("12-10-2026", stored.get("Upload_date").getAsString());
        assertTrue(stored.get("Photo").getAsString().endsWith(".jpg"));

        // On reopening, the day's entry is listed and the status spinner is locked.
        AttendanceActivity again = start(AttendanceActivity.class, new Intent());
        RecyclerView rv = again.findViewById(R.id.rvClassReports);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertFalse(again.findViewById(R.id.spinTodayStatus).isEnabled());
    }

    @Test
    public void emptyClassFormAsksToCheckInput() {
        AttendanceActivity a = diaryScreen("2026-10-13");
        select(a, R.id.spinTodayStatus, 1);
        click(a, R.id.btnClassEntry);
        Dialog before = ShadowDialog.getLatestDialog();
        // Pressing Next with nothing filled gives one generic alert.
        click(a, R.id.btnNext);
        assertEquals("Please check input values", alertAfter(before));
    }

    // ---- date and time pickers

    @Test
    public void pickersFillTheirFields() {
        DateTypePickerActivity d = start(DateTypePickerActivity.class, new Intent());
        click(d, R.id.btnDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 shows as 3 in the field, with no zero padding
        // on day or month.
        date.updateDate(2026, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-2026", text(d, R.id.etDate));
        click(d, R.id.btnTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The field shows hour:minute without padding, so 5 minutes shows as "5".
        time.updateTime(21, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21:5", text(d, R.id.etTime));
    }
}
