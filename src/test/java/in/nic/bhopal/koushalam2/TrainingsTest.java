/*
 * Exercises the Trainings menu: the TSP list open to anyone, then batches, trainees and photo
 * uploads for a TSP login, and a batch moving from inspected to locked. Results are checked
 * against the rows the RecyclerViews bind and the records the test server keeps. rows turns what a
 * list shows into data bindings, binding off-screen rows too, and row and text find a batch by its
 * visible text. Uploads go through takePhoto, which writes a seeded random JPEG into the camera
 * file the picker prepared and then returns the picker's result, and uploadBatchPhotos, which adds
 * all three photos and the counts before sending.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import app.databinding.ActionButtonsBindingBase;
import app.databinding.BatchItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.CandidateBinding;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.trainings.BatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.InspectedBatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.InspectedBatchPhotosActivity;
import in.nic.bhopal.koushalam2.activity.trainings.LockedInspectedBatchListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.SearchBatchActivity;
import in.nic.bhopal.koushalam2.activity.trainings.TSPListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.TraineeListActivity;
import in.nic.bhopal.koushalam2.activity.trainings.UploadTrainingPhotosActivity;

/** TSPs, batches, trainees, training photos. On a phone-sized screen, so the photo grid gets room. */
@Config(qualifiers = "w411dp-h891dp")
public class TrainingsTest extends AppTest {

    /** The Trainings menu of the dashboard, signed in as the seed TSP or not signed in. */
    private DashboardActivity trainings(boolean asTsp) {
        // As TSP, the login reply's dialog is dismissed so later dialog checks see only dialogs
        // the test itself causes.
        DashboardActivity dashboard;
        if (asTsp) {
            dashboard = login("tsp1", "tsp@123");
            ShadowDialog.getLatestDialog().dismiss();
        } else {
            dashboard = startDashboard();
        }
        // Both paths end on the dashboard's Trainings menu, where every test starts.
        click(dashboard, R.id.imgTraining);
        return dashboard;
    }

    /** The bindings of the rows the list shows, once its adapter is set. */
    private static List<ViewDataBinding> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The adapter is set only once the list's data has arrived, so nothing is read before
        // that.
        waitUntil(() -> rv.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // a frame: the list lays out its rows
        List<ViewDataBinding> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder == null) {  // a row below the screen
                // The new holder is created and bound outside the RecyclerView, so every adapter
                // position yields a binding, not only the rows laid out on screen.
                holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
                rv.getAdapter().bindViewHolder(holder, i);
            }
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // Pending bindings are applied now, so the row's views already hold the item's text
            // rather than waiting for the next frame.
            binding.executePendingBindings();
            rows.add(binding);
        }
        return rows;
    }

    /**
     * A TextView gives its text plus a newline and stops there, a group joins its children
     * depth-first, and any other view gives "". Unlike StartTest.texts it ignores visibility: a
     * card with two TextViews yields "A\nB\n", which the count assertions rely on.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Re-reads rows on every call, so it sees the list after reloads; it returns the first row
     * whose text contains the id, or null.
     */
    private static ViewDataBinding row(Activity activity, String batchId) {
        for (ViewDataBinding b : rows(activity)) {
            if (text(b.getRoot()).contains(batchId)) {
                return b;
            }
        }
        return null;
    }

    /** Waits until an alert with this message has been shown (a list reload may show another after it). */
    private static void waitForAlert(String message) {
        // Searches every dialog shown so far, not only the latest one, and checks only dialogs
        // that have a text_dialog view.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(R.id.text_dialog) != null && dialogText(d).equals(message)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void tspListShowsEveryTsp() {
        DashboardActivity dashboard = trainings(false);
        click(dashboard, R.id.viewTSP);
        TSPListActivity list = follow(dashboard, TSPListActivity.class);
        List<ViewDataBinding> rows = rows(list);
        // Two TSP rows, reached without any login.
        assertEquals(2, rows.size());
        assertTrue(text(rows.get(0).getRoot()).contains("Skill Partners"));
        assertTrue(text(rows.get(1).getRoot()).contains("Neha Singh"));
    }

    @Test
    public void trainingEntriesNeedTspLogin() {
        DashboardActivity dashboard = trainings(false);
        click(dashboard, R.id.viewBatches);
        // Without a TSP login, batches are refused with an alert and nothing starts.
        assertEquals("Only TSP User can use this feature", dialogText(waitForDialog()));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void myBatchesOpenTheirTrainees() {
        DashboardActivity dashboard = trainings(true);
        click(dashboard, R.id.viewBatches);
        BatchListActivity list = follow(dashboard, BatchListActivity.class);
        assertEquals(2, rows(list).size());
        ((BatchItemBinding) row(list, "B1001")).txtCandidates.performClick();
        TraineeListActivity trainees = follow(list, TraineeListActivity.class);
        List<ViewDataBinding> rows = rows(trainees);
        assertEquals(2, rows.size());
        assertTrue(text(rows.get(0).getRoot()).contains("Rahul Yadav"));
        assertTrue(text(rows.get(1).getRoot()).contains("Ramesh Sen"));
    }

    @Test
    public void searchChecksFieldAndReportsUnknownBatch() {
        DashboardActivity dashboard = trainings(true);
        click(dashboard, R.id.upload_training_photos);
        SearchBatchActivity search = follow(dashboard, SearchBatchActivity.class);
        EditText id = search.findViewById(R.id.etBatchId);
        click(search, R.id.btnSearch);
        // An empty field only sets an error on the EditText; an unknown id gets the server's alert
        // and no activity starts.
        assertEquals("Enter Value", String.valueOf(id.getError()));
        id.setText("B9999");
        click(search, R.id.btnSearch);
        assertEquals("Batch B9999 not found", dialogText(waitForDialog()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** A photo as the camera leaves it in the file the picker prepared, then the picker's result. */
    private void takePhoto(UploadTrainingPhotosActivity upload, int addButton, int seed) throws Exception {
        click(upload, addButton);
        // The picker is started for result and records its camera file path in the
        // ImagePickerHelper preferences under "camera_file"; the test writes the photo to that
        // path.
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        String path = app().getSharedPreferences("ImagePickerHelper", Context.MODE_PRIVATE)
                .getString("camera_file", null);
        // 320 by 240 random pixels from the seed: the same seed gives the same photo and different
        // seeds give different ones.
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(seed);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, r.nextInt());
            }
        }
        // ImageIO.write returns false when it has no JPEG writer, so a missing file fails here
        // rather than at upload.
        assertTrue(ImageIO.write(img, "jpg", new File(path)));
        // RESULT_OK with null data, so the activity must take the photo from the prepared file.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, null);
        // Each photo must be fully handled, with no "d" fragment left, before the next add button
        // is pressed.
        waitUntil(() -> upload.getSupportFragmentManager().findFragmentByTag("d") == null);
    }

    /** The three photos (camera seeds from the given one), the two counts and the remark, sent; the reply's text. */
    private String uploadBatchPhotos(UploadTrainingPhotosActivity upload, int seed, String training, String assessment,
            String remark) throws Exception {
        // Uses seeds seed, seed + 1 and seed + 2, so calls with 1 and 4 share no photo: 1 to 3,
        // then 4 to 6.
        takePhoto(upload, R.id.add_campus_photo, seed);
        takePhoto(upload, R.id.add_candidates_group_photo_during_training, seed + 1);
        takePhoto(upload, R.id.add_candidates_group_photo_during_assessment, seed + 2);
        ((EditText) upload.findViewById(R.id.presentCandidateDuringTraining)).setText(training);
        ((EditText) upload.findViewById(R.id.presentCandidateDuringAssessment)).setText(assessment);
        ((EditText) upload.findViewById(R.id.remark)).setText(remark);
        return reply(() -> click(upload, R.id.uploadData));
    }

    @Test
    public void uploadedTrainingPhotosAreShownBackWithCounts() throws Exception {
        // This latitude comes back as the "23.25" in the stored photo record.
        setLocation(23.25, 77.41);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4c60");
        DashboardActivity dashboard = trainings(true);
        click(dashboard, R.id.upload_training_photos);
        SearchBatchActivity search = follow(dashboard, SearchBatchActivity.class);
        ((EditText) search.findViewById(R.id.etBatchId)).setText("B1001");
        click(search, R.id.btnSearch);
        // The search asks the server first, so the test waits until it has started the upload
        // screen.
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        UploadTrainingPhotosActivity upload = follow(search, UploadTrainingPhotosActivity.class);

        assertEquals("Uploaded successfully", uploadBatchPhotos(upload, 1, "12", "10", "All present"));

        // Read back: the batch is now inspected; its card opens the photos.
        click(dashboard, R.id.view_training_photos);
        InspectedBatchListActivity inspected = follow(dashboard, InspectedBatchListActivity.class);
        ((ActionButtonsBindingBase) row(inspected, "B1001")).cardView.performClick();
        InspectedBatchPhotosActivity photos = follow(inspected, InspectedBatchPhotosActivity.class);
        List<ViewDataBinding> images = rows(photos);
        assertEquals(3, images.size());
        View counts = photos.getBinding().cardView;
        // The counts fill in after the images arrive; the assertion keeps the screen's own
        // spelling "Assessement".
        waitUntil(() -> text(counts).contains("Training- 12"));
        assertEquals("Candidate Present During Training- 12\nCandidate Present During Assessement- 10\n", text(counts));
        for (ViewDataBinding b : images) {
            ImageView image = ((ImageItemBinding) b).image;
            waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        }
        popupPicture(((ImageItemBinding) images.get(0)).card);
        for (JsonElement e : SERVER.records("trainingPhotos")) {
            JsonObject p = e.getAsJsonObject();
            // Only the record with Photo_Type_Id 1 is checked for the remark and the latitude set
            // earlier.
            if (p.get("Photo_Type_Id").getAsInt() == 1) {
                assertEquals("All present", p.get("Remark").getAsString());
                assertEquals("23.25", p.get("Latitude").getAsString());
            }
        }

        // Edit: a new set of photos and counts takes the place of the first in the batch's photos screen.
        ((ActionButtonsBindingBase) row(inspected, "B1001")).btnPrimary.performClick();
        UploadTrainingPhotosActivity edit = follow(inspected, UploadTrainingPhotosActivity.class);
        assertEquals("Uploaded successfully", uploadBatchPhotos(edit, 4, "1", "0", "Recounted"));
        ((ActionButtonsBindingBase) row(inspected, "B1001")).cardView.performClick();
        InspectedBatchPhotosActivity edited = follow(inspected, InspectedBatchPhotosActivity.class);
        assertEquals(3, rows(edited).size());
        View newCounts = edited.getBinding().cardView;
        // The trailing newline keeps "Training- 12" from the first upload from matching "Training-
        // 1".
        waitUntil(() -> text(newCounts).contains("Training- 1\n"));
        assertEquals("Candidate Present During Training- 1\nCandidate Present During Assessement- 0\n", text(newCounts));
        // Every stored record now holds "Recounted", so the edit replaced the first set instead of
        // adding to it.
        for (JsonElement e : SERVER.records("trainingPhotos")) {
            assertEquals("Recounted", e.getAsJsonObject().get("Remark").getAsString());
        }
    }

    @Test
    public void uploadNeedsTheCampusPhotoFirst() {
        DashboardActivity dashboard = trainings(true);
        click(dashboard, R.id.upload_training_photos);
        SearchBatchActivity search = follow(dashboard, SearchBatchActivity.class);
        ((EditText) search.findViewById(R.id.etBatchId)).setText("B1001");
        click(search, R.id.btnSearch);
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        UploadTrainingPhotosActivity upload = follow(search, UploadTrainingPhotosActivity.class);
        int before = SERVER.records("trainingPhotos").size();
        // Without photos the upload is refused with a snackbar and the server's record count stays
        // the same.
        click(upload, R.id.uploadData);
        TextView snack = upload.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Add campus photo", snack.getText().toString());
        assertEquals(before, SERVER.records("trainingPhotos").size());
    }

    @Test
    public void lockMovesBatchFromInspectedToLockedList() {
        DashboardActivity dashboard = trainings(true);
        click(dashboard, R.id.view_training_photos);
        InspectedBatchListActivity inspected = follow(dashboard, InspectedBatchListActivity.class);
        ((ActionButtonsBindingBase) row(inspected, "B1002")).btnSecondary.performClick();
        waitForAlert("Details locked Successfully");
        // The list reloads: without B1002, or, when no batch is left at status 40, with the
        // server's "No batch found" alert.
        waitUntil(() -> row(inspected, "B1002") == null
                || dialogText(ShadowDialog.getLatestDialog()).equals("No batch found"));
        // The latest dialog, whichever of the two ended the wait, is closed so it does not cover
        // the next clicks.
        ShadowDialog.getLatestDialog().dismiss();

        click(dashboard, R.id.viewLockedTrainingPhotos);
        LockedInspectedBatchListActivity locked = follow(dashboard, LockedInspectedBatchListActivity.class);
        // In the locked list B1002 is bound with CandidateBinding, a different row layout from the
        // inspected list's ActionButtonsBindingBase.
        assertTrue(row(locked, "B1002") instanceof CandidateBinding);
    }
}
