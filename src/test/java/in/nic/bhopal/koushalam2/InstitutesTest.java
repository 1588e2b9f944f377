/*
 * Drives the app's institute screens under Robolectric and checks what each screen shows or what
 * the test server recorded. Most tests enter from the dashboard's Institutes tile and menu. They
 * then work spinners, list rows, map markers or the photo picker through small helpers:
 * openInstitutesMenu reaches a screen, select and tapRow change views, rows reads row text back,
 * and findInstitutes chains a zone, district and search. Some tests give the device a location
 * before opening a screen and others only after it is up, which covers both a ready fix and a late
 * one. Photo tests count server records first and then check only the rows added after that count.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.media.ImagePickerSheet;
import gps.GpsTracker;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.MapsActivity;
import in.nic.bhopal.koushalam2.activity.MapsActivityTwo;
import in.nic.bhopal.koushalam2.activity.StaffInInstituteActivity;
import in.nic.bhopal.koushalam2.activity.TradesActivity;
import in.nic.bhopal.koushalam2.activity.UploadInstituteInfoActivity;
import in.nic.bhopal.koushalam2.model.Institute;

/** Trades, institutes, staff, one institute on the map, institutes near me, building photos. */
public class InstitutesTest extends AppTest {

    /** Dashboard "Institutes" tile, then the given entry of the Institutes menu. */
    private <T extends Activity> T openInstitutesMenu(DashboardActivity dashboard, int entry, Class<T> expected) {
        // The tile tap comes first and the menu entry second, as a user would do it; follow then
        // hands back the activity that the entry launched, typed as the caller expects.
        click(dashboard, R.id.imgInstitutes);
        click(dashboard, entry);
        return follow(dashboard, expected);
    }

    /**
     * The main looper is idled after the selection so the spinner's selection callback runs before
     * the next step; a district spinner that is refilled by the zone pick depends on this having
     * run.
     */
    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the given row. */
    private static void tapRow(Activity activity, int listId, int row, int button) {
        // getChildAt counts the row views the RecyclerView has laid out, so row is an index among
        // laid-out children rather than an adapter position.
        laidOut(activity, listId).getChildAt(row).findViewById(button).performClick();
    }

    /**
     * Reads one TextView from each laid-out row, in child order; an empty result means no rows
     * yet, which is why callers pair it with waitUntil and a size check.
     */
    private static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView rv = laidOut(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Zone and district picked, institute type left at "All", then "Get institute"; the reply dialog's text. */
    private static String findInstitutes(InstitutesActivity list, int zone, int district) {
        // The zone is picked before the district because the zone pick refills the district list,
        // so the district position refers to the new list.
        select(list, R.id.spinZone, zone);
        select(list, R.id.spinDistrict, district);
        // The click is passed as a lambda so reply can run it and capture the dialog it raises.
        return reply(() -> click(list, R.id.btnGetInstitute));
    }

    /**
     * Zone 1, district 1 is the Bhopal list; its first row is Govt ITI Bhopal in each test that
     * uses this helper.
     */
    private InstitutesActivity bhopalInstitutes() {
        InstitutesActivity list = openInstitutesMenu(startDashboard(), R.id.llInstitutes, InstitutesActivity.class);
        findInstitutes(list, 1, 1);
        return list;
    }

    /**
     * Looks up the fragment in the R.id.map container and returns its GoogleMap, whose markers and
     * camera the map tests read.
     */
    private static GoogleMap map(Activity activity) {
        return ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMap();
    }

    // ---- trades

    @Test
    public void tradesByScvtOpenTheInstitutesOfferingTheTrade() {
        TradesActivity trades = openInstitutesMenu(startDashboard(), R.id.llTrades, TradesActivity.class);
        // Waiting for the full list of four trades first ensures that the later count of two comes
        // from the filter and not from a load still in progress.
        waitUntil(() -> rows(trades, R.id.rvTrades, R.id.tvInstituteName).size() == 4);
        // Affiliation position 2 narrows the four trades down to COPA and Dress Making.
        select(trades, R.id.spinAffiliationTrade, 2);
        click(trades, R.id.btnFindTrades);
        waitUntil(() -> rows(trades, R.id.rvTrades, R.id.tvInstituteName).size() == 2);
        assertEquals(List.of("1-COPA [24 Seats]", "2-Dress Making [20 Seats]"), rows(trades, R.id.rvTrades, R.id.tvInstituteName));

        // Row 1 is Dress Making; its institutes button opens the institute list scoped to that
        // trade, which the title then names.
        tapRow(trades, R.id.rvTrades, 1, R.id.btnTradeIns);
        InstitutesActivity list = follow(trades, InstitutesActivity.class);
        assertEquals("Institutes that offers Dress Making", ((TextView) list.findViewById(R.id.tvTitleIns)).getText().toString());
        // Zone 2, district 1 is Indore, whose one institute offers Dress Making.
        findInstitutes(list, 2, 1);
        assertEquals(List.of("1-Vidya Private ITI Indore"), rows(list, R.id.rvInstitute, R.id.tvInstituteName));
        // Bhopal's institute does not offer Dress Making.
        assertEquals("No institute found", findInstitutes(list, 1, 1));
    }

    @Test
    public void tradesOfOneInstituteFromItsRow() {
        InstitutesActivity list = bhopalInstitutes();
        tapRow(list, R.id.rvInstitute, 0, R.id.btnTradeIns);
        TradesActivity trades = follow(list, TradesActivity.class);
        // This heading joins the name and the bracketed id with no space, unlike the staff
        // screen's "Govt ITI Bhopal [101]".
        assertEquals("Govt ITI Bhopal[101]", ((TextView) trades.findViewById(R.id.tvInstituteName)).getText().toString());
        waitUntil(() -> rows(trades, R.id.rvTrades, R.id.tvInstituteName).size() == 3);
        assertEquals(List.of("1-Electrician [21 Seats]", "2-Fitter [21 Seats]", "3-COPA [24 Seats]"),
                rows(trades, R.id.rvTrades, R.id.tvInstituteName));
    }

    // ---- institutes

    @Test
    public void institutesOfZoneDistrictAndType() {
        InstitutesActivity list = openInstitutesMenu(startDashboard(), R.id.llInstitutes, InstitutesActivity.class);
        // Picking zone 1 fills the district spinner with three entries, Sehore at position 2.
        select(list, R.id.spinZone, 1);
        Spinner districts = list.findViewById(R.id.spinDistrict);
        assertEquals(3, districts.getCount());
        assertEquals("Sehore", districts.getItemAtPosition(2));
        // Type position 1 leaves out Indore's private institute in the next test, so here it keeps
        // only government ones.
        select(list, R.id.spinInsType, 1);
        // A non-empty result answers with a hint dialog; for a zone user the same search gives a
        // different hint.
        assertEquals("Tap an institute to see its trades", findInstitutes(list, 1, 2));
        assertEquals(List.of("1-Govt ITI Sehore"), rows(list, R.id.rvInstitute, R.id.tvInstituteName));
    }

    @Test
    public void institutesNeedZoneAndDistrictAndReportNone() {
        InstitutesActivity list = openInstitutesMenu(startDashboard(), R.id.llInstitutes, InstitutesActivity.class);
        // With the zone and district left at their defaults, the button answers with the
        // validation message.
        assertEquals("Please check input values", reply(() -> click(list, R.id.btnGetInstitute)));
        select(list, R.id.spinInsType, 1);
        // Indore's only institute is private.
        assertEquals("No institute found", findInstitutes(list, 2, 1));
        // After "No institute found" the list shows no rows at all.
        assertEquals(0, laidOut(list, R.id.rvInstitute).getChildCount());
    }

    @Test
    public void zoneUserGetsTheDistrictsOfItsZone() {
        // A zone login opens the list with the zone already fixed, so only the district is chosen
        // below.
        DashboardActivity dashboard = login("zone1", "zone@123");
        InstitutesActivity list = openInstitutesMenu(dashboard, R.id.llInstitutes, InstitutesActivity.class);
        assertFalse(list.findViewById(R.id.spinZone).isEnabled());
        Spinner districts = list.findViewById(R.id.spinDistrict);
        assertEquals(List.of("Select District", "Bhopal", "Sehore"),
                List.of(districts.getItemAtPosition(0), districts.getItemAtPosition(1), districts.getItemAtPosition(2)));
        select(list, R.id.spinDistrict, 1);
        // District 1 is chosen from the zone-limited list, so the search runs without touching the
        // zone spinner.
        assertEquals("Tap an institute to start its inspection", reply(() -> click(list, R.id.btnGetInstitute)));
        assertEquals(List.of("1-Govt ITI Bhopal"), rows(list, R.id.rvInstitute, R.id.tvInstituteName));
    }

    // ---- staff

    @Test
    public void staffOfAnInstitute() {
        InstitutesActivity list = bhopalInstitutes();
        tapRow(list, R.id.rvInstitute, 0, R.id.btnStaffIns);
        StaffInInstituteActivity staff = follow(list, StaffInInstituteActivity.class);
        // The staff heading uses a " - " prefix and a spaced bracketed id.
        assertEquals("Staff in - Govt ITI Bhopal [101]", ((TextView) staff.findViewById(R.id.tvInstituteName)).getText().toString());
        waitUntil(() -> rows(staff, R.id.rvStaff, R.id.tvStaffName).size() == 2);
        assertEquals(List.of("1 - Ravi Sharma [Training Officer]", "2 - Sunil Jain [Principal]"),
                rows(staff, R.id.rvStaff, R.id.tvStaffName));
    }

    // ---- one institute on the map

    @Test
    public void instituteOnTheMap() {
        InstitutesActivity list = bhopalInstitutes();
        tapRow(list, R.id.rvInstitute, 0, R.id.btnOnMapIns);
        MapsActivity maps = follow(list, MapsActivity.class);
        // Exactly one marker is expected, placed from the institute's own coordinates.
        List<Marker> markers = map(maps).getMarkers();
        assertEquals(1, markers.size());
        assertEquals("Govt ITI Bhopal", markers.get(0).getTitle());
        // The 1e-9 delta compares doubles only to rounding, so the coordinates must match the data
        // as given.
        assertEquals(23.2599, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(77.4126, markers.get(0).getPosition().longitude, 1e-9);
        // The camera zoom level must be exactly 11 (delta 0).
        assertEquals(11.0f, map(maps).getCameraPosition().zoom, 0);
    }

    @Test
    public void instituteWithoutCoordinatesIsNotMapped() {
        // An Institute is built by hand with an empty latitude and handed straight to MapsActivity
        // under the "institute" extra, bypassing the list screen.
        Institute institute = new Institute();
        institute.setInsId("104");
        institute.setInsName("ITI without position");
        institute.setLat("");
        // setup() runs the activity through create, start and resume so the map code sees the
        // institute.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class,
                new Intent(app(), MapsActivity.class).putExtra("institute", institute)).setup().get();
        Dialog dialog = waitForDialog();
        assertEquals("Location not available for this institute", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        assertTrue(map(maps).getMarkers().isEmpty());
        // The dialog's button is expected to finish the activity, so nothing is left open on an
        // unmapped institute.
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(maps.isFinishing());
    }

    // ---- institutes near me

    private MapsActivityTwo nearMe() {
        DashboardActivity dashboard = startDashboard();
        // GPS on, no fix yet: the fix comes once the map is up.
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is on but no location is set, so the screen opens with no fix; a fix is
        // delivered later by the test itself.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return openInstitutesMenu(dashboard, R.id.llInstituteNearMe, MapsActivityTwo.class);
    }

    @Test
    public void institutesWithinRadius() {
        // The phone already holds a recent fix when the screen opens.
        DashboardActivity dashboard = startDashboard();
        // The location is set before the screen opens, so marker 0 is "Current Position" at 23.25.
        setLocation(23.25, 77.40);
        MapsActivityTwo maps = openInstitutesMenu(dashboard, R.id.llInstituteNearMe, MapsActivityTwo.class);
        assertEquals(23.25, map(maps).getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals("Current Position", map(maps).getMarkers().get(0).getTitle());
        ((EditText) maps.findViewById(R.id.etRadius)).setText("50");
        // A radius of 50 km covers both the nearby Bhopal institute and Sehore, tens of km away.
        click(maps, R.id.btnGetPoints);
        // Three markers means the current position plus two institutes.
        waitUntil(() -> map(maps).getMarkers().size() == 3);
        List<Marker> markers = map(maps).getMarkers();
        // The regex fixes the whole-km part and accepts any two decimals, so the test does not
        // depend on the exact distance formula; the title is also the failure message.
        assertTrue(markers.get(1).getTitle(), markers.get(1).getTitle().matches("1\\.\\d\\dkms away-Govt ITI Bhopal"));
        assertTrue(markers.get(2).getTitle(), markers.get(2).getTitle().matches("3\\d\\.\\d\\dkms away-Govt ITI Sehore"));
        assertEquals(23.2032, markers.get(2).getPosition().latitude, 1e-9);
    }

    @Test
    public void noInstituteWithinRadiusAndNoFix() {
        MapsActivityTwo maps = nearMe();
        ((EditText) maps.findViewById(R.id.etRadius)).setText("5");
        // Without a fix, the search reports that it cannot get the location instead of querying.
        assertEquals("Unable to get current location, try again", reply(() -> click(maps, R.id.btnGetPoints)));
        setLocation(24.5, 78.5);
        // Idling delivers the new location to the screen's listener before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Institutes available in given radius", reply(() -> click(maps, R.id.btnGetPoints)));
        // Only the current-position marker remains when no institute is within 5 km.
        assertEquals(1, map(maps).getMarkers().size());
    }

    // ---- building photos

    /** Institutes, Upload photo, signed in as the given user, near the institute; the screen heads itself as given. */
    private UploadInstituteInfoActivity photoScreen(String user, String password, String heading) {
        DashboardActivity dashboard = login(user, password);
        // The location is set after login and just beside Govt ITI Bhopal; the uploads later carry
        // these coordinates.
        setLocation(23.2601, 77.4130);
        UploadInstituteInfoActivity upload = openInstitutesMenu(dashboard, R.id.llUploadPhoto, UploadInstituteInfoActivity.class);
        assertEquals(heading, ((TextView) upload.findViewById(R.id.tvInsName)).getText().toString());
        return upload;
    }

    @Test
    public void threeBuildingPhotosReachTheServer() throws Exception {
        UploadInstituteInfoActivity upload = photoScreen("inst1", "inst@123", "Ins. Name:-Principal ITI Bhopal");
        // Records stored by earlier tests are counted first, so the checks below look only at this
        // test's rows.
        int before = SERVER.records("institutePhotos").size();
        // The three buttons map in order to ImageTypeID 1, 2 and 3, as checked below.
        int[] buttons = {R.id.btnFrontElevation, R.id.btnLetSide, R.id.btnRightSide};
        for (int button : buttons) {
            click(upload, button);
            pick(upload, photo());
            // Each photo is picked and uploaded on its own before the next button is tapped.
            assertEquals("Photo saved successfully", reply(() -> click(upload, R.id.btnUploadPhoto)));
        }
        JsonArray photos = SERVER.records("institutePhotos");
        assertEquals(before + 3, photos.size());
        for (int i = 0; i < 3; i++) {
            JsonObject p = photos.get(before + i).getAsJsonObject();
            assertEquals(101, p.get("InstituteID").getAsInt());
            assertEquals(String.valueOf(i + 1), p.get("ImageTypeID").getAsString());
            assertEquals("23.2601", p.get("Latitude").getAsString());
            // The longitude 77.4130 is stored as "77.413", the double's text form without the
            // trailing zero.
            assertEquals("77.413", p.get("Longitude").getAsString());
            assertEquals("1003", p.get("CrudBy").getAsString());
        }
        JsonArray latest = SERVER.records("latestUploads");
        assertEquals("Institute Photo", latest.get(latest.size() - 1).getAsJsonObject().get("LatestType").getAsString());

        // Leaving the screen ends the location updates it asked for.
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // While the screen is open, a GpsTracker is registered for location updates.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().stream().anyMatch(l -> l instanceof GpsTracker));
        upload.finish();
        // finish() alone does not run onDestroy here; calling it through the instrumentation runs
        // the destroy callback, so the listener's removal can be checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(upload);
        assertFalse(shadowOf(lm).getLocationUpdateListeners().stream().anyMatch(l -> l instanceof GpsTracker));
    }

    @Test
    public void officeUserPhotoIsStoredWithTheOfficeAndShownOnTheDashboard() throws Exception {
        UploadInstituteInfoActivity upload = photoScreen("zone1", "zone@123", "Office Name:-Joint Director Bhopal");
        click(upload, R.id.btnFrontElevation);
        pick(upload, photo());
        assertEquals("Photo saved successfully", reply(() -> click(upload, R.id.btnUploadPhoto)));
        JsonArray photos = SERVER.records("institutePhotos");
        JsonObject p = photos.get(photos.size() - 1).getAsJsonObject();
        // An office user's photo is stored with InstituteID 0 and the office id instead.
        assertEquals(0, p.get("InstituteID").getAsInt());
        assertEquals("301", p.get("OfficeId").getAsString());

        View slider = startDashboard().findViewById(R.id.uploadSlider);
        // A fresh dashboard's upload slider is polled until it shows the office name.
        waitUntil(() -> StartTest.texts(slider, new ArrayList<>()).contains("Joint Director Bhopal"));
    }

    /** A real JPEG as the camera or gallery would give it. */
    private File photo() throws Exception {
        // The file is created in the app's cache directory so the app can read it.
        File file = File.createTempFile("building", ".jpg", app().getCacheDir());
        // A 64x48 RGB image with one pixel set, written by ImageIO as a real JPEG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The picker sheet the app opened hands the device's photo to its callback. */
    private static void pick(UploadInstituteInfoActivity upload, File file) throws Exception {
        // The sheet is found by its tag; null means the button did not open the picker.
        ImagePickerSheet sheet = (ImagePickerSheet) upload.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG);
        assertTrue("picker shown", sheet != null);
        // The sheet's private callback field is read by reflection and called with the file path,
        // as if the user had picked that image.
        java.lang.reflect.Field f = ImagePickerSheet.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((ImagePickerSheet.ImageResultCallback) f.get(sheet)).onImageReady(file.getAbsolutePath());
        // The sheet is dismissed and the looper idled so the screen finishes handling the picked
        // image.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
