/*
 * Drives the inspection feature end to end under Robolectric. A zone user opens the Inspection
 * tile, picks a district and its first institute, chooses an officer and an image type, hands a
 * generated JPEG to the picker sheet's callback and saves. The tests then either read the row back
 * through InspectionDbHelper or open the upload screen and check what the test server recorded.
 * The helpers must run in order: inspectionMenu, then openInspection, then reportPhoto. The upload
 * test depends on the photo saved earlier in the same test, because the upload screen lists only
 * locally stored, unuploaded inspections.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.database.InspectionDbHelper;
import app.media.ImagePickerSheet;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.InspectionActivity;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.UploadInspectionsActivity;
import in.nic.bhopal.koushalam2.model.Inspection;

/** Report an inspection stored on the device, upload pending inspections. */
public class InspectionTest extends AppTest {

    /** Picks a spinner entry; the spinner reports it once, as on a phone (the one-argument form reports twice here). */
    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position, false);
        // Idling the main looper runs whatever the selection listener posted, so the next step
        // reads views that are already updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Zone user logged in, Inspection tile open. */
    private DashboardActivity inspectionMenu() {
        // The rows saved under this account carry 1004 as CrudBy, and its district list is limited
        // to its zone.
        DashboardActivity dashboard = login("zone1", "zone@123");
        // Clearing earlier dialogs lets later dialog lookups see only what the inspection screens
        // open.
        ShadowDialog.reset();
        click(dashboard, R.id.imgInspections);
        return dashboard;
    }

    /** Inspection menu "Report inspection" -> Bhopal district -> first institute's "Inspection". */
    private InspectionActivity openInspection(DashboardActivity dashboard) {
        click(dashboard, R.id.llReportInspection);
        InstitutesActivity institutes = follow(dashboard, InstitutesActivity.class);
        select(institutes, R.id.spinDistrict, 1);
        // For a zone user the institute list invites an inspection, where the plain Institutes
        // screen invites viewing trades.
        assertEquals("Tap an institute to start its inspection", reply(() -> click(institutes, R.id.btnGetInstitute)));
        // Row 0 after choosing district 1 is Govt ITI Bhopal, institute 101, the id used for every
        // local query below.
        laidOut(institutes, R.id.rvInstitute).getChildAt(0).findViewById(R.id.btnInspectionIns).performClick();
        InspectionActivity inspection = follow(institutes, InspectionActivity.class);
        // The officer and image type lists load asynchronously. A count of 3 is the placeholder
        // plus two officers, and 4 is the placeholder plus three types. Reading them earlier would
        // pick from empty spinners.
        waitUntil(() -> ((Spinner) inspection.findViewById(R.id.spinJDName)).getCount() == 3
                && ((Spinner) inspection.findViewById(R.id.spinImageType)).getCount() == 4);
        return inspection;
    }

    /** A real JPEG as the camera would give it. */
    private File photo() throws Exception {
        // Writing into the app's cache directory gives a path the app can open, and ImageIO writes
        // real JPEG bytes, not an empty file.
        File file = File.createTempFile("inspection", ".jpg", app().getCacheDir());
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0x336699);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Officer, start, image type, photo from the picker sheet the app opened, save. */
    private void reportPhoto(InspectionActivity inspection, int officer, int imageType) throws Exception {
        // The officer must be chosen before start, otherwise start is refused and the form stays
        // hidden.
        select(inspection, R.id.spinJDName, officer);
        click(inspection, R.id.btnStartInspection);
        select(inspection, R.id.spinImageType, imageType);
        click(inspection, R.id.btnCapturePhoto);
        // A camera is unavailable here, so the sheet the capture button opened is found by tag and
        // its private callback receives the file path the way a real pick would.
        ImagePickerSheet sheet = (ImagePickerSheet) inspection.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG);
        assertTrue("picker shown", sheet != null);
        ImagePickerSheet.ImageResultCallback callback = ReflectionHelpers.getField(sheet, "callback");
        callback.onImageReady(photo().getAbsolutePath());
        // Dismissing the sheet and idling lets the activity apply the picked image before the save
        // click.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // This click only stores the inspection on the device. The server sees nothing until the
        // upload screen is used.
        click(inspection, R.id.btnUploadPhoto);
    }

    @Test
    public void inspectionPhotoIsSavedOnTheDevice() throws Exception {
        // The fix must exist before the screen opens. 77.4130 is stored as "77.413" because the
        // double prints without the trailing zero.
        setLocation(23.2601, 77.4130);
        InspectionActivity inspection = openInspection(inspectionMenu());
        assertEquals("A. K. Mishra", ((Spinner) inspection.findViewById(R.id.spinJDName)).getItemAtPosition(1));
        assertEquals("Workshop", ((Spinner) inspection.findViewById(R.id.spinImageType)).getItemAtPosition(2));

        // Officer position 2 is stored as officer id "6", and image position 2 is Workshop with
        // image id "2".
        reportPhoto(inspection, 2, 2);

        assertEquals("Inspection saved successfully", ShadowToast.getTextOfLatestToast());
        List<Inspection> rows = new InspectionDbHelper(app()).getUnuploadedInspections("101");
        assertEquals(1, rows.size());
        Inspection row = rows.get(0);
        // "0" means the server has not yet assigned an inspection id. The upload test shows it
        // replaced by the server's Inspection_ID.
        assertEquals("0", row.getInspectionId());
        assertEquals("Govt ITI Bhopal", row.getInstituteName());
        assertEquals("6", row.getInsOfficerId());
        assertEquals("2", row.getImageId());
        assertEquals("Workshop", row.getImageName());
        assertEquals("23.2601", row.getLatitude());
        assertEquals("77.413", row.getLongitude());
        assertEquals("1004", row.getCrudBy());
        assertTrue(new File(row.getImgPath()).isFile());
    }

    @Test
    public void startWithoutOfficerIsRefused() {
        InspectionActivity inspection = openInspection(inspectionMenu());
        assertEquals("Please select the JD name", reply(() -> click(inspection, R.id.btnStartInspection)));
        assertEquals(View.GONE, inspection.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void pendingInspectionIsUploadedWithItsPhoto() throws Exception {
        setLocation(23.2601, 77.4130);
        DashboardActivity dashboard = inspectionMenu();
        InspectionActivity inspection = openInspection(dashboard);
        reportPhoto(inspection, 1, 1);
        // Counting first means the new records are found at index headers and photos, whatever the
        // server already held.
        int headers = SERVER.records("inspections").size();
        int photos = SERVER.records("inspectionPhotos").size();

        click(dashboard, R.id.llUploadInspectionReport);
        UploadInspectionsActivity upload = follow(dashboard, UploadInspectionsActivity.class);
        Spinner institutes = upload.findViewById(R.id.spinInspectedInstitutes);
        assertEquals("Govt ITI Bhopal", institutes.getItemAtPosition(1));
        // Choosing the institute alone sends the inspection header. No button is pressed, so the
        // test waits until the server count grows.
        select(upload, R.id.spinInspectedInstitutes, 1);
        waitUntil(() -> SERVER.records("inspections").size() == headers + 1);
        JsonObject header = SERVER.records("inspections").get(headers).getAsJsonObject();
        String id = header.get("Inspection_ID").getAsString();
        assertEquals(101, header.get("InstituteID").getAsInt());
        assertEquals("5", header.get("InspectionOfficerID").getAsString());
        // The local row takes the server's id, and the photo upload below must send that same id.
        waitUntil(() -> id.equals(new InspectionDbHelper(app()).getUnuploadedInspections("101").get(0).getInspectionId()));
        // Picking the institute again sends no second header.
        select(upload, R.id.spinInspectedInstitutes, 0);
        select(upload, R.id.spinInspectedInstitutes, 1);

        assertEquals("Click the inspection to upload", reply(() -> click(upload, R.id.btnGetInspections)));
        // Tapping the pending row uploads its photo and reports through the dialog whose text
        // reply returns.
        assertEquals("Uploaded successfully", reply(() ->
                laidOut(upload, R.id.rvInspections).getChildAt(0).performClick()));

        JsonArray stored = SERVER.records("inspectionPhotos");
        assertEquals(photos + 1, stored.size());
        JsonObject photo = stored.get(photos).getAsJsonObject();
        assertEquals(id, photo.get("Inspection_ID").getAsString());
        assertEquals("1", photo.get("ImageTypeId").getAsString());
        assertEquals("23.2601", photo.get("Latitude").getAsString());
        // After the upload the row is no longer pending, the list is empty and the header count is
        // unchanged, so the photo upload sent no new header.
        assertEquals(0, new InspectionDbHelper(app()).getUnuploadedInspections("101").size());
        assertEquals(0, laidOut(upload, R.id.rvInspections).getChildCount());
        assertEquals(headers + 1, SERVER.records("inspections").size());
    }

    @Test
    public void nothingPendingClosesTheUploadScreen() {
        DashboardActivity dashboard = inspectionMenu();
        click(dashboard, R.id.llUploadInspectionReport);
        UploadInspectionsActivity upload = follow(dashboard, UploadInspectionsActivity.class);
        // With nothing stored, the screen shows this dialog as soon as it opens, and its button
        // finishes the activity.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("No pending inspected institute found to upload", dialogText(alert));
        alert.findViewById(R.id.btn_dialog).performClick();
        assertTrue(upload.isFinishing());
    }
}
