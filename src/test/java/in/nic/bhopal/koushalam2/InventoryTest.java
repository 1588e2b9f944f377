/*
 * Runs the inventory flows under Robolectric. An employee scans an item's QR label, sees its
 * details, and saves a photo and remark to the test server, then lists inventory by trade. Other
 * tests cover an unknown item, missing input, a locked item, a non-employee user and an empty or
 * unnamed listing. With NAME_ASCENDING the r-prefixed tests sort before step1 and step2, and step1
 * then reads the first stored itemPhotos record. scanItem and myInventory hold the shared routes
 * into the two screens.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.RGBLuminanceSource;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.QRReaderActivity;
import in.nic.bhopal.koushalam2.activity.inventory.UploadInventoryPhotoActivity;
import in.nic.bhopal.koushalam2.activity.inventory.ViewMyInventory;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;

/**
 * Scan an inventory QR code and upload the item photo; view my inventory. The methods run in name
 * order: step2 reads back the photo step1 stored.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InventoryTest extends AppTest {

    /** What the camera's decoder hands the scanner: the ZXing result of a QR image of the text. */
    private static Result scan(String text) throws Exception {
        // Encodes the label into a 300x300 QR bit matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set modules become opaque black and unset ones opaque white, giving ARGB pixels
                // the luminance source can read.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Decoding the image back yields a Result whose text is the label, the same kind of object
        // the scanner gets from the camera.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels))));
    }

    /** Employee: Inventory tile, "Register inventory photo", scans the item's label. */
    private UploadInventoryPhotoActivity scanItem(String label) throws Exception {
        // The location is set before login, so the saved photo carries latitude 23.2599.
        setLocation(23.2599, 77.4126);
        DashboardActivity dashboard = login("emp1", "emp@123");
        click(dashboard, R.id.imgInventory);
        click(dashboard, R.id.llRegisterInventoryPhoto);
        QRReaderActivity reader = follow(dashboard, QRReaderActivity.class);
        // handleResult is called directly with the decoded result, with no camera involved.
        reader.handleResult(scan(label));
        return follow(reader, UploadInventoryPhotoActivity.class);
    }

    private static String shown(UploadInventoryPhotoActivity upload) {
        // Returns all text inside the details view, which the tests search for item names and
        // codes.
        return CivilWorksTest.texts(upload.findViewById(R.id.ShowDetails));
    }

    @Test
    public void step1_scanShowsItemAndUploadsPhoto() throws Exception {
        // The label holds the item code and a GENERATE_ID of 4521, which comes back as the
        // record's GeneratedId.
        UploadInventoryPhotoActivity upload = scanItem("ITI101-EL-0001 GENERATE_ID:4521");
        // The item's name appears once the details load for the scanned code.
        waitUntil(() -> shown(upload).contains("Lathe machine"));
        assertTrue(shown(upload), shown(upload).contains("ITI101-EL-0001"));
        click(upload, R.id.cvCaptureImage);
        CivilWorksTest.takePhoto(upload, Color.ORANGE);
        ((EditText) upload.findViewById(R.id.edtRemark)).setText("Kept in workshop bay 2");
        assertEquals("Photo and remark saved", reply(() -> click(upload, R.id.btnSave)));
        // Tapping the confirmation button closes the upload screen.
        waitForDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(upload.isFinishing());

        // Index 0 is the first photo record stored by any test in this class.
        JsonObject stored = SERVER.records("itemPhotos").get(0).getAsJsonObject();
        assertEquals(4521, stored.get("GeneratedId").getAsInt());
        assertEquals("Kept in workshop bay 2", stored.get("Remark").getAsString());
        assertEquals("23.2599", stored.get("Lat").getAsString());
        // The stored photo reference is a .jpg file name.
        assertTrue(stored.get("Photo").getAsString().endsWith(".jpg"));
    }

    @Test
    public void step2_viewMyInventoryShowsUploadedItem() {
        ViewMyInventory view = myInventory();
        MaterialAutoCompleteTextView trades = view.findViewById(R.id.spnTrade);
        assertEquals("Electrician", trades.getAdapter().getItem(0).toString());
        // The dropdown's click listener is called directly with position 0, Electrician, as a
        // user's pick would.
        trades.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(view, R.id.btnSee);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // The loaded items are read from the screen's private tradeEmpList field, so they can be
        // checked by their model values.
        List<TradeEmpData> items = ReflectionHelpers.getField(view, "tradeEmpList");
        assertEquals(2, items.size());
        assertEquals("Lathe machine", items.get(0).getItemName());
        // The Lathe machine item comes first, with IsMobileUpdate "1" and a non-empty insert date.
        assertEquals("1", items.get(0).getIsMobileUpdate());
        assertTrue(items.get(0).getInsertDate().length() > 0);
    }

    @Test
    public void r1_unknownItemSaysNoDataFound() throws Exception {
        scanItem("ITI101-XX-9999 GENERATE_ID:9999");
        // An item code the server does not know ends in a "No data Found" dialog.
        assertEquals("No data Found", dialogText(waitForDialog()));
    }

    @Test
    public void r2_saveNeedsPhotoAndRemark() throws Exception {
        UploadInventoryPhotoActivity upload = scanItem("ITI101-EL-0002 GENERATE_ID:4522");
        waitUntil(() -> shown(upload).contains("Digital multimeter"));
        click(upload, R.id.btnSave);
        // Saving with no photo shows a toast first, before the remark is checked.
        assertEquals("Add image to upload", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.cvCaptureImage);
        CivilWorksTest.takePhoto(upload, Color.CYAN);
        click(upload, R.id.btnSave);
        // With a photo but an empty remark, the remark field gets an error and nothing is
        // uploaded.
        assertEquals("Enter Value", ((EditText) upload.findViewById(R.id.edtRemark)).getError().toString());
        assertEquals(false, upload.getPhotoUploaded());
    }

    @Test
    public void r3_lockedItemShowsServerReply() throws Exception {
        UploadInventoryPhotoActivity upload = scanItem("ITI101-FT-0001 GENERATE_ID:4523");
        waitUntil(() -> shown(upload).contains("Bench drill"));
        click(upload, R.id.cvCaptureImage);
        CivilWorksTest.takePhoto(upload, Color.PINK);
        ((EditText) upload.findViewById(R.id.edtRemark)).setText("Spindle replaced");
        click(upload, R.id.btnSave);
        // For a locked item the dialog shows the server's JSON reply verbatim.
        assertEquals("{\"FAIL\":\"Item is locked for editing\"}", dialogText(waitForDialog()));
        assertEquals(false, upload.getPhotoUploaded());
    }

    @Test
    public void r4_inventoryNeedsEmployeeLogin() {
        DashboardActivity dashboard = login("inst1", "inst@123");
        click(dashboard, R.id.imgInventory);
        click(dashboard, R.id.llViewInventoryPhoto);
        // A non-employee login gets a refusal dialog, and no activity is started.
        assertEquals("Only Authorized user can register Inventory", dialogText(waitForDialog()));
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    /** The employee's own inventory screen, with the trades loaded. */
    private ViewMyInventory myInventory() {
        DashboardActivity dashboard = login("emp1", "emp@123");
        click(dashboard, R.id.imgInventory);
        click(dashboard, R.id.llViewInventoryPhoto);
        ViewMyInventory view = follow(dashboard, ViewMyInventory.class);
        // The screen is ready once the trade dropdown has an adapter, meaning the trades have
        // loaded.
        waitUntil(() -> ((MaterialAutoCompleteTextView) view.findViewById(R.id.spnTrade)).getAdapter() != null);
        return view;
    }

    @Test
    public void r5_seeWithoutTradeShowsServerMessage() {
        ViewMyInventory view = myInventory();
        click(view, R.id.btnSee);
        // "See" with no trade picked shows the server's message instead of a list.
        assertEquals("NO DATA No inventory found for this trade", dialogText(waitForDialog()));
    }

    @Test
    public void r6_itemWithoutNameShowsNotAvailable() {
        ViewMyInventory view = myInventory();
        MaterialAutoCompleteTextView trades = view.findViewById(R.id.spnTrade);
        assertEquals("Fitter", trades.getAdapter().getItem(1).toString());
        // Position 1 selects Fitter, whose list holds an item with no name.
        trades.getOnItemClickListener().onItemClick(null, null, 1, 0);
        click(view, R.id.btnSee);
        waitUntil(() -> ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter() != null);
        View row = laidOut(view, R.id.recyclerView).getChildAt(1);
        // The looper is idled before reading the row so its bound texts are current; the label and
        // the "N/A" value appear joined with no separator.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Item NameN/A", "Unique Code - ITI101-FT-0002", "Trade - Fitter", "Item Category - Tools"),
                StartTest.texts(row, new ArrayList<>()));
    }
}
