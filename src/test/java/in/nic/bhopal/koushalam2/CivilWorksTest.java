/*
 * Drives the civil-works screens through Robolectric from login onward, reading what they show and
 * what the portal server recorded. civilMenu opens a menu entry. list waits for a filled adapter
 * and lays the list out so its rows exist as child views. row and texts find a row by the text it
 * shows. takePhoto plays the camera for the image picker. In name order the r-tests sort before
 * the step tests ('r' before 's'), so they run while work 13 is still not started.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.databinding.AbstractContentFormBinding;
import app.media.ImagePickerSheet;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ConstructionWorkNotStartedActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.ImageDetailsActivity;
import in.nic.bhopal.koushalam2.activity.civil_work.UpdateWorkStatusActivity;

/**
 * Work status list, works not started, status update with two photos, geotag photos.
 * The methods run in name order: step3 moves the institute's only not-started work (13, "Boundary wall")
 * to "In Progress", which step4 and step5 read back.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CivilWorksTest extends AppTest {

    /** Logs in as the institute, opens the Civil tile and the given menu entry. */
    private DashboardActivity civilMenu(String user, String password, int entry) {
        // login returns once the login reply dialog shows; both clicks then act on that same
        // dashboard.
        DashboardActivity dashboard = login(user, password);
        // click idles the main looper, so the Civil menu is in place before its entry is clicked.
        click(dashboard, R.id.imgCivil);
        click(dashboard, entry);
        return dashboard;
    }

    /** The rows the list shows, laid out as on a phone screen. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // A RecyclerView makes child views only for rows inside its bounds; 4000 px is taller than
        // AppTest's 1920 so that every row of these short lists gets a view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Only for lists expected to have rows: an empty list never gets past the wait, which fails
     * after 20 s. step5 and r2 check an empty result through the null adapter instead.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return laidOut(rv);
    }

    /** The row whose text contains the given work name. */
    private static View row(RecyclerView rv, String name) {
        // Looks only at child views, so the list must have been laid out first, as list() does.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) {
                return rv.getChildAt(i);
            }
        }
        // The message carries the whole list's text so that a failure shows what was listed.
        throw new AssertionError(name + " not listed in " + texts(rv));
    }

    /**
     * Depth-first, each TextView's text followed by "|"; EditTexts and Buttons count too. For
     * example, a row with TextViews "Boundary wall" and "In Progress" gives "Boundary wall|In
     * Progress|". Any other leaf view adds nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(texts(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The device's camera: writes a real JPEG into the file the picker handed the camera, and returns OK. */
    static void takePhoto(FragmentActivity activity, Color color) throws Exception {
        // Lets the fragment transaction that shows the sheet commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ImagePickerSheet sheet = (ImagePickerSheet) activity.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG);
        assertNotNull("picker sheet shown", sheet);
        // The path the picker saved before it launched the camera; if it saved none, new
        // File(null) throws a NullPointerException.
        String cameraFile = activity.getSharedPreferences("ImagePickerHelper", Context.MODE_PRIVATE).getString("camera_file", null);
        // A solid 320×240 picture; callers pass a different colour for each capture, so the two
        // photos differ.
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        // ImageIO.write returns false when no writer exists for the format, so the assert proves a
        // JPEG was written.
        assertTrue(ImageIO.write(img, "jpg", new File(cameraFile)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The result carries no data Intent, so the app can reach the picture only through the
        // file written above.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        // The sheet closing is the sign that the app has handled the result.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG) == null);
    }

    private static Spinner statusSpinner(UpdateWorkStatusActivity update) {
        // The binding is private and read by reflection; the status Spinner sits inside a nested
        // include.
        AbstractContentFormBinding form = ReflectionHelpers.getField(update, "binding");
        // The adapter is set after the form loads, so it is awaited before any selection.
        waitUntil(() -> form.spinner.spinner.getAdapter() != null);
        return form.spinner.spinner;
    }

    /** Answers YES in the confirmation dialog. */
    private static void confirm() {
        // The cast fails unless the latest dialog is a platform AlertDialog.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", shadowOf(ask).getTitle().toString());
        // The positive button starts the send; idling lets it begin.
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void step1_statusListDetailSheetAndRefresh() {
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llConstructWorkStatus);
        ConstructionWorkActivity works = follow(dashboard, ConstructionWorkActivity.class);
        RecyclerView rv = list(works, R.id.recyclerViewConsWsss);
        // inst1 has two works, and both rows are looked up by name below.
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, "Boundary wall");
        row(rv, "Workshop block").findViewById(R.id.imgDetails).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The message is the sheet's text, so that a failure shows what it held.
        assertTrue(texts(sheet.getWindow().getDecorView()), texts(sheet.getWindow().getDecorView()).contains("Govt ITI Bhopal"));

        // A refresh sets a new adapter, so waiting for a different instance shows that the reload
        // finished; the count then checks that it reloaded the same two works.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        SwipeRefreshLayout swipe = ReflectionHelpers.getField(ReflectionHelpers.getField(works, "binding"), "swipeRefreshLayout");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitUntil(() -> rv.getAdapter() != before);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void step2_notStartedWorks() {
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llNotStartedWork);
        ConstructionWorkNotStartedActivity notStarted = follow(dashboard, ConstructionWorkNotStartedActivity.class);
        RecyclerView rv = list(notStarted, R.id.recyclerViewConsWsss);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row is matched by "Repair" in its text; step3 then finds the same work as "Boundary
        // wall" in the status list.
        assertTrue(texts(row(rv, "Repair")).contains("Not Started"));
    }

    @Test
    public void step3_updateStatusWithTwoPhotos() throws Exception {
        // The fix is set before any screen opens, so it is already the device's last known
        // location when the update screen reads it.
        setLocation(23.2597, 77.4122);
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llNotStartedWork);
        ConstructionWorkNotStartedActivity notStarted = follow(dashboard, ConstructionWorkNotStartedActivity.class);
        row(list(notStarted, R.id.recyclerViewConsWsss), "Repair").findViewById(R.id.txtUpdate).performClick();
        UpdateWorkStatusActivity update = follow(notStarted, UpdateWorkStatusActivity.class);
        Spinner status = statusSpinner(update);
        click(update, R.id.imgCapture1);
        takePhoto(update, Color.BLUE);
        click(update, R.id.imgCapture2);
        takePhoto(update, Color.GREEN);
        ((EditText) update.findViewById(R.id.edtRemark)).setText("Foundation laid");
        // Spinner position 0 is the "Select a value" prompt, as r1 shows. With real spinner
        // selection the listener runs only after the next layout, hence the idle.
        status.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(update, R.id.btnUpdate);
        // btnUpdate asks for confirmation before anything is sent.
        confirm();
        Dialog result = waitForDialog();
        assertEquals("SUCCESS", shadowOf(result).getTitle().toString());
        ((android.app.AlertDialog) result).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Counts every work photo the shared server has received in this JVM; two are expected
        // because r1 and r4 stop before sending.
        JsonArray photos = SERVER.records("workPhotos");
        assertEquals(2, photos.size());
        // The remark is stored on the first photo's record.
        assertEquals("Foundation laid", photos.get(0).getAsJsonObject().get("Remarks").getAsString());
        ConstructionWorkActivity works = follow(update, ConstructionWorkActivity.class);
        assertTrue(texts(row(list(works, R.id.recyclerViewConsWsss), "Boundary wall")).contains("In Progress"));
    }

    @Test
    public void step4_geotagPhotosGrid() {
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llConstructWorkStatus);
        ConstructionWorkActivity works = follow(dashboard, ConstructionWorkActivity.class);
        row(list(works, R.id.recyclerViewConsWsss), "Boundary wall").findViewById(R.id.btnWorkLocationAndImage).performClick();
        ImageDetailsActivity images = follow(works, ImageDetailsActivity.class);
        RecyclerView grid = list(images, R.id.recyclerViewImage);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid is laid out again on each poll so that the second cell's view is current while
        // its image loads.
        waitUntil(() -> ((ImageView) laidOut(grid).getChildAt(1).findViewById(R.id.idIVcourseIV)).getDrawable() instanceof BitmapDrawable);
        popupPicture(laidOut(grid).getChildAt(1).findViewById(R.id.idIVcourseIV));
    }

    @Test
    public void step5_notStartedListEmptyAfterUpdate() {
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llNotStartedWork);
        ConstructionWorkNotStartedActivity notStarted = follow(dashboard, ConstructionWorkNotStartedActivity.class);
        // The toast must match exactly, including its leading and trailing spaces.
        waitUntil(() -> " Records Not Found For Particular Request ".equals(ShadowToast.getTextOfLatestToast()));
        // A null adapter means no list was ever set, not that an empty one was.
        assertEquals(null, ((RecyclerView) notStarted.findViewById(R.id.recyclerViewConsWsss)).getAdapter());
    }

    /** The status list, near the institute, where the user has tapped "Workshop block"'s update action. */
    private ConstructionWorkActivity workshopBlockUpdateTapped() {
        setLocation(23.2601, 77.4129);
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llConstructWorkStatus);
        ConstructionWorkActivity works = follow(dashboard, ConstructionWorkActivity.class);
        row(list(works, R.id.recyclerViewConsWsss), "Workshop block").findViewById(R.id.txtUpdate).performClick();
        return works;
    }

    @Test
    public void r1_updateNeedsTwoPhotosRemarkAndStatus() throws Exception {
        ConstructionWorkActivity works = workshopBlockUpdateTapped();
        UpdateWorkStatusActivity update = follow(works, UpdateWorkStatusActivity.class);
        Spinner status = statusSpinner(update);
        // The form opens with the work's current status already selected.
        assertEquals("In Progress", status.getSelectedItem().toString());
        // Validation runs in a fixed order (image 1, image 2, remark, status), and each failing
        // step stops the send. Each click idles, so the latest toast belongs to this tap.
        click(update, R.id.btnUpdate);
        assertEquals("capture image 1", ShadowToast.getTextOfLatestToast());
        click(update, R.id.imgCapture1);
        takePhoto(update, Color.RED);
        click(update, R.id.btnUpdate);
        assertEquals("capture image 2", ShadowToast.getTextOfLatestToast());
        click(update, R.id.imgCapture2);
        takePhoto(update, Color.YELLOW);
        click(update, R.id.btnUpdate);
        EditText remark = update.findViewById(R.id.edtRemark);
        assertEquals("Enter Value", remark.getError().toString());
        remark.setText("Roof work");
        status.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(update, R.id.btnUpdate);
        // A missing status is shown as the text of the spinner's selected view, not as a toast.
        assertEquals("Select a value", ((TextView) status.getSelectedView()).getText().toString());
        Dialog last = ShadowDialog.getLatestDialog();
        // No AlertDialog is showing, so the confirmation never opened.
        assertTrue(last == null || !last.isShowing() || !(last instanceof android.app.AlertDialog));
    }

    @Test
    public void r2_workWithoutPhotosSaysNoImage() {
        DashboardActivity dashboard = civilMenu("inst1", "inst@123", R.id.llConstructWorkStatus);
        ConstructionWorkActivity works = follow(dashboard, ConstructionWorkActivity.class);
        row(list(works, R.id.recyclerViewConsWsss), "Workshop block").findViewById(R.id.btnWorkLocationAndImage).performClick();
        ImageDetailsActivity images = follow(works, ImageDetailsActivity.class);
        waitUntil(() -> images.getString(R.string.no_image_uploaded).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) images.findViewById(R.id.recyclerViewImage)).getAdapter());
    }

    @Test
    public void r3_civilWorksNeedInstituteLogin() {
        DashboardActivity dashboard = civilMenu("emp1", "emp@123", R.id.llConstructWorkStatus);
        Dialog alert = waitForDialog();
        // emp1 is an employee login, so the Civil menu answers with the app's own alert layout.
        assertEquals("Please login as Institute ", ((TextView) alert.findViewById(R.id.text_dialog)).getText().toString());
        // No screen opens after the refusal.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void r4_photoSheetOfARecreatedScreenClosesAndOpensAnew() throws Exception {
        ConstructionWorkActivity works = workshopBlockUpdateTapped();
        // Built on the Intent the list started, so that the controller can later recreate the same
        // screen.
        ActivityController<UpdateWorkStatusActivity> screen =
                Robolectric.buildActivity(UpdateWorkStatusActivity.class, shadowOf(works).getNextStartedActivity()).setup();
        click(screen.get(), R.id.imgCapture1);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG));

        // The phone is turned while the sheet is shown.
        UpdateWorkStatusActivity update = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The new screen must not bring back the old picker sheet.
        assertNull(update.getSupportFragmentManager().findFragmentByTag(ImagePickerSheet.TAG));
        click(update, R.id.imgCapture1);
        takePhoto(update, Color.RED);
        click(update, R.id.btnUpdate);
        // The photo taken through the new sheet is kept as image 1, so validation next asks for
        // image 2.
        assertEquals("capture image 2", ShadowToast.getTextOfLatestToast());
    }
}
