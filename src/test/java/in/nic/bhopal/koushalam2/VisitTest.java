/*
 * Drives three screens reached from the dashboard's NAPS tile (registering an industrial visit,
 * registering a DSC meeting with an image and a document, and listing meetings) and checks both
 * the records that reach SERVER and the validation messages shown. All helpers share the dashboard
 * field: open logs in and taps the tile only on its first call in a test, so later calls in the
 * same test reuse that session to open more screens. Photos and documents are files written to the
 * activity's cache directory. GalleryProvider answers the gallery's content uri with the path of
 * the last image written. Assertions read the newest record of a list from SERVER, so each test
 * checks the record it has just saved.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.dsc.RegisterDSCMeetingActivity;
import in.nic.bhopal.koushalam2.activity.dsc.ViewMettingActivity;
import in.nic.bhopal.koushalam2.activity.industrial.IndustrialVisitActivity;

/** Industrial visit, register DSC meeting, view DSC meetings. */
public class VisitTest extends AppTest {

    /**
     * JUnit makes a new instance for each test method, so this is null at the start of every test;
     * viewMeetingsListsTheDistrictsMeetings relies on registerMeeting having set it before it
     * clicks llViewMetting.
     */
    private DashboardActivity dashboard;

    /** Logs in as the industrial-visit officer (once a test) and opens the NAPS tile's menu entry. */
    private <T extends Activity> T open(int entryId, Class<T> screen) {
        // Only the first open in a test logs in, sets the location and taps the tile; later calls
        // click only the menu entry on the same dashboard.
        if (dashboard == null) {
            dashboard = login("visit1", "visit@123");
            setLocation(23.2330, 77.4340);
            click(dashboard, R.id.imgNaps);
        }
        click(dashboard, entryId);
        return follow(dashboard, screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Draws an 80 by 60 RGB image with a filled oval and writes it as a JPEG under the activity's
     * cache directory; an existing file of the same name is replaced.
     */
    private static File jpeg(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        BufferedImage img = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillOval(10, 10, 40, 30);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    private IndustrialVisitActivity visitScreen() {
        IndustrialVisitActivity v = open(R.id.llRegisterIndustrialVisit, IndustrialVisitActivity.class);
        // The form is filled only after the parameter layout holds three views and the spinners
        // have these counts, so the positions fillVisit selects exist: position 2 of spinDistrict
        // needs at least three entries, and four are awaited.
        waitUntil(() -> ((ViewGroup) v.findViewById(R.id.layout_naps_related_parameters)).getChildCount() == 3
                && DiaryTest.count(v, R.id.spinDistrict) == 4 && DiaryTest.count(v, R.id.spinPhotoType) == 3);
        return v;
    }

    /** Fills the visit form with valid values (registered establishment). */
    private static void fillVisit(IndustrialVisitActivity v) {
        // Spinners are set by position, and district position 2 is expected back as District_id
        // "2" in the stored record.
        DiaryTest.select(v, R.id.spinDistrict, 2);
        DiaryTest.select(v, R.id.spinIndustryType, 1);
        // Registration status at position 1 keeps the registration number required;
        // visitFormChecksEmailMobileRegistrationAndPhoto switches to position 2, where it is not.
        DiaryTest.select(v, R.id.spinRegistrationStatus, 1);
        type(v, R.id.etIndustryName, "Bhopal Castings");
        type(v, R.id.etEstablishmentRegistrationNo, "EST-4411");
        type(v, R.id.etContactName, "R. Gupta");
        type(v, R.id.etDesignation, "HR Manager");
        type(v, R.id.etMobile, "9876543210");
        type(v, R.id.etEmail, "hr@castings.example");
        type(v, R.id.etTotalEmployeeStrength, "120");
        type(v, R.id.etVacancyCreationCount, "6");
        type(v, R.id.etApprenticeEngagementCount, "4");
        type(v, R.id.etRemarks, "Good safety record");
    }

    private static void photoOfType(IndustrialVisitActivity v, int type) throws Exception {
        DiaryTest.select(v, R.id.spinPhotoType, type);
        click(v, R.id.btnCapturePhoto);
        DiaryTest.takePhoto(v);
        // The wait holds only when types are taken in order with one photo each: after type 1 the
        // list has 1 item, after type 2 it has 2, so calling this with type 2 first would wait on
        // a count of 2 while 1 photo exists.
        waitUntil(() -> ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == type);
    }

    @Test
    public void industrialVisitIsStoredWithObservationsAndOnePhotoPerType() throws Exception {
        IndustrialVisitActivity v = visitScreen();
        fillVisit(v);
        ((CheckBox) v.findViewById(2)).setChecked(true);
        photoOfType(v, 1);
        photoOfType(v, 2);
        assertEquals("Industrial visit registered successfully", DiaryTest.reply(v, R.id.btnSave));
        // The last element of napsVisits is taken as the visit this test saved.
        JsonObject visit = SERVER.records("napsVisits").get(SERVER.records("napsVisits").size() - 1).getAsJsonObject();
        assertEquals("Bhopal Castings", visit.get("Industry_Name").getAsString());
        assertEquals("2", visit.get("District_id").getAsString());
        assertEquals("EST-4411", visit.get("Establishment_Reg_No").getAsString());
        assertEquals("1002", visit.get("Observer_ID").getAsString());
        assertEquals(1, visit.getAsJsonArray("Observations").size());
        assertEquals("Stipend paid on time", visit.getAsJsonArray("Observations").get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals(2, visit.getAsJsonArray("Photos").size());
        // Only the suffix of the second photo's name is checked.
        assertTrue(visit.getAsJsonArray("Photos").get(1).getAsJsonObject().get("Photo").getAsString().endsWith(".jpg"));
    }

    @Test
    public void visitFormChecksEmailMobileRegistrationAndPhoto() {
        IndustrialVisitActivity v = visitScreen();
        fillVisit(v);
        // Each broken field is mended before the next is broken, so every message belongs to the
        // field just changed: email, then mobile, then registration number, then photo.
        type(v, R.id.etEmail, "hr@castings");
        click(v, R.id.btnSave);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        type(v, R.id.etEmail, "hr@castings.example");
        type(v, R.id.etMobile, "98765");
        click(v, R.id.btnSave);
        assertEquals("Mobile number must have 10 digits", ShadowToast.getTextOfLatestToast());
        type(v, R.id.etMobile, "9876543210");
        type(v, R.id.etEstablishmentRegistrationNo, "");
        click(v, R.id.btnSave);
        // A missing registration number shows as an error on its field, not as a toast.
        assertEquals("Enter Value", String.valueOf(((EditText) v.findViewById(R.id.etEstablishmentRegistrationNo)).getError()));
        // Not registered: no registration number needed; the photo is the last check.
        DiaryTest.select(v, R.id.spinRegistrationStatus, 2);
        click(v, R.id.btnSave);
        // No photo was taken in this test, so save stops at the photo check.
        assertEquals("Add atleast one image to upload", ShadowToast.getTextOfLatestToast());
    }

    /** Meeting form: date, time, place, chair, agenda, a gallery image and a PDF, as the device's pickers return them. */
    private RegisterDSCMeetingActivity fillMeeting() throws Exception {
        RegisterDSCMeetingActivity m = open(R.id.llRegisterDSCMeeting, RegisterDSCMeetingActivity.class);
        // The district is already filled before anything is typed.
        assertEquals("Bhopal", DiaryTest.text(m, R.id.etDistrict));
        pickDateAndTime(m);
        type(m, R.id.etMeetingLocation, "Collectorate hall");
        type(m, R.id.etMeetingChairedBy, "District Collector");
        type(m, R.id.etMeetingAgenda, "Apprenticeship targets");
        return m;
    }

    private static void pickDateAndTime(RegisterDSCMeetingActivity m) {
        click(m, R.id.datepicker);
        DatePickerDialog dpd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 reaches the record as 12 in Date_Time;
        // the time 11 and 5 is expected as "11:05".
        dpd.updateDate(2026, 11, 10);
        dpd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(m, R.id.timepicker);
        TimePickerDialog tpd = (TimePickerDialog) ShadowDialog.getLatestDialog();
        tpd.updateTime(11, 5);
        tpd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queue so the positive-button listeners have acted before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's media store as the gallery answers for a picked image: its _data path and display name. It
     * serves no file stream: the platform's image decoder under this JVM cannot close one without
     * --add-opens java.base/java.io (the preview then stays empty, as for an unreadable file).
     */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Must be set before the gallery result is delivered, since query reads it without a null
         * check; attach sets it each time.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets the same single row whatever its uri, projection or selection: the
            // file's absolute path under _data and its name.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{picked.getAbsolutePath(), picked.getName()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A gallery image and a document from the picker: a PDF, or a PNG when the name ends in .png. */
    private static void attach(RegisterDSCMeetingActivity m, String document) throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        GalleryProvider.picked = jpeg(m, "meeting.jpg");
        click(m, R.id.btnCapturePhoto);
        // Each picker intent is taken right after its button is clicked, and receiveResult hands
        // the result back to the request that started it.
        Intent gallery = shadowOf(m).getNextStartedActivityForResult().intent;
        shadowOf(m).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/31")));
        click(m, R.id.btnSelectPDF);
        Intent doc = shadowOf(m).getNextStartedActivityForResult().intent;
        File file = new File(m.getCacheDir(), document);
        // The document is either a small PNG or a minimal PDF text; ISO-8859-1 turns each
        // character into one byte.
        if (document.endsWith(".png")) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
        }
        // The document comes back as a file uri, while the image came back as a content uri.
        shadowOf(m).receiveResult(doc, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dscMeetingIsStoredWithImageAndDocument() throws Exception {
        RegisterDSCMeetingActivity m = fillMeeting();
        attach(m, "minutes.pdf");
        // tvFileName is expected to hold a path whose last part is the document's name.
        assertEquals("minutes.pdf", new File(DiaryTest.text(m, R.id.tvFileName)).getName());
        assertEquals("Meeting details registered successfully", DiaryTest.reply(m, R.id.btnSave));
        JsonObject meeting = SERVER.records("meetings").get(SERVER.records("meetings").size() - 1).getAsJsonObject();
        assertEquals("10-12-2026", meeting.get("Date_Time").getAsString());
        assertEquals("11:05", meeting.get("Meeting_Time").getAsString());
        assertEquals("District Collector", meeting.get("Meeting_Chaired").getAsString());
        assertEquals(1, meeting.get("DistrictId").getAsInt());
        // The record's photo field is expected to name the document, not the gallery image.
        assertTrue(meeting.get("photo").getAsString().endsWith(".pdf"));
    }

    @Test
    public void dscMeetingFormNeedsDateTimeImageAndDocument() throws Exception {
        RegisterDSCMeetingActivity m = open(R.id.llRegisterDSCMeeting, RegisterDSCMeetingActivity.class);
        type(m, R.id.etMeetingLocation, "Collectorate hall");
        type(m, R.id.etMeetingChairedBy, "District Collector");
        // Location and chair are filled but not the agenda, so save stops at the agenda; the date
        // and time come next, then the image, which is never attached here.
        click(m, R.id.btnSave);
        assertEquals("Enter Value", String.valueOf(((EditText) m.findViewById(R.id.etMeetingAgenda)).getError()));
        type(m, R.id.etMeetingAgenda, "Targets");
        click(m, R.id.btnSave);
        assertEquals("Select date and time first", ShadowToast.getTextOfLatestToast());
        pickDateAndTime(m);
        click(m, R.id.btnSave);
        assertEquals("Add image to upload", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Joins the text of every TextView under v, depth first, each followed by "|"; other views add
     * nothing, so a row with the texts A and B gives "A|B|".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** View meetings: the meetings registered for the user's district are listed; a row's photo and document show when tapped. */
    @Test
    public void viewMeetingsListsTheDistrictsMeetings() throws Exception {
        registerMeeting("Review of apprentice stipends", "minutes.pdf");
        registerMeeting("Placement drive plan", "notice.png");
        // The PDF meeting is second to last, since the PNG meeting was saved after it.
        JsonObject pdfMeeting = SERVER.records("meetings").get(SERVER.records("meetings").size() - 2).getAsJsonObject();
        click(dashboard, R.id.llViewMetting);
        ViewMettingActivity v = follow(dashboard, ViewMettingActivity.class);
        RecyclerView rv = v.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        // The list is measured and laid out by hand in a 1000 by 40000 frame so its rows are bound
        // and both meetings' rows become its children.
        rv.layout(0, 0, 1000, 40000);
        View pdfRow = null, pngRow = null;
        // Rows are found by agenda text, not position, so list order does not matter; a row not
        // found leaves its variable null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            String row = texts(rv.getChildAt(i));
            if (row.contains("Review of apprentice stipends")) pdfRow = rv.getChildAt(i);
            if (row.contains("Placement drive plan")) pngRow = rv.getChildAt(i);
        }
        assertTrue(texts(pdfRow).contains("Collectorate hall"));
        popupPicture(pdfRow.findViewById(R.id.imgAttachment));
        popupPicture(pngRow.findViewById(R.id.imgDoc));
        // Tapping the PDF row's document icon is expected to start ACTION_VIEW on the exact string
        // stored in that meeting's photo field.
        pdfRow.findViewById(R.id.imgDoc).performClick();
        Intent viewer = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdfMeeting.get("photo").getAsString(), viewer.getDataString());
    }

    private void registerMeeting(String agenda, String document) throws Exception {
        RegisterDSCMeetingActivity m = fillMeeting();
        // Replaces the agenda fillMeeting typed, so each meeting can be found by its own agenda.
        type(m, R.id.etMeetingAgenda, agenda);
        attach(m, document);
        assertEquals("Meeting details registered successfully", DiaryTest.reply(m, R.id.btnSave));
    }
}
