/*
 * Drives the public, no-login parts of the app in Robolectric against the SERVER test server:
 * document lists opened from the home grid, the video page, the more-services tree, the web
 * viewer's link download and history menu, institute gallery and website links, and the student
 * pages. Each test starts from a dashboard and reaches its screen through the helpers at the
 * bottom (openHomeTile, openDocuments, openStudentPage). It then checks what was shown, loaded,
 * notified or written. Downloads land in /sdcard, so storage() and cleanStorage() clear the app's
 * file names around each test, and one test's files never reach another's counts.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import app.database.InspectionDbHelper;
import in.nic.bhopal.koushalam2.activity.CircularsActivity;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.activity.InstitutesActivity;
import in.nic.bhopal.koushalam2.activity.LoadPageActivityByUrl;
import in.nic.bhopal.koushalam2.activity.MoreServices;

/** Document lists, videos, more services, web viewer, institute pages, student pages. */
public class PublicInfoTest extends AppTest {

    /** The device's shared storage, which the app writes to by its absolute path. */
    private static final File SDCARD = new File("/sdcard");

    /**
     * Runs before each test. mkdirs makes sure the directory exists for the app's writes. The
     * fixed-name file is deleted because the web-viewer tests check whether it exists and read its
     * content, and a leftover from an earlier test would fail the no-file check or be read as this
     * test's download.
     */
    @Before
    public void storage() {
        SDCARD.mkdirs();
        new File(SDCARD, "itiDocument.pdf").delete();
    }

    @After
    public void cleanStorage() {
        // The filter matches both name patterns the app writes here. listFiles returns null when
        // the directory cannot be listed, hence the null check.
        File[] files = SDCARD.listFiles((d, n) -> n.startsWith("Document_") || n.equals("itiDocument.pdf"));
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    // ---- document lists

    @Test
    public void circularsListedAndTappedDocumentDownloaded() throws Exception {
        CircularsActivity circulars = openDocuments(startDashboard(), "Circulars");
        assertEquals("Circulars", text(circulars, R.id.tvSubTitle));
        ListView list = circulars.findViewById(R.id.lvCirculars);
        // The adapter appears only once the list has been fetched, so the test polls for it before
        // counting the two rows.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row from the adapter, the same view the
        // list would show, so its texts can be read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(viewTexts(row).contains("Circular on admission session"));
        // Date and hit count come as one formatted text in a single view.
        assertTrue(viewTexts(row).contains("2026-06-01, Hits:- 12"));

        // performItemClick calls the list's item-click listener directly, as a tap on row 0 would.
        list.performItemClick(row, 0, 0);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download runs asynchronously. The first notification turning to "Download complete"
        // marks the file as written, and listing the directory before that could find nothing.
        waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty() && "Download complete".equals(
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Document_ names vary, so the file is found by prefix and .pdf suffix. Exactly one must
        // exist, which relies on cleanStorage having removed earlier ones.
        File[] docs = SDCARD.listFiles((d, n) -> n.startsWith("Document_") && n.endsWith(".pdf"));
        assertEquals(1, docs.length);
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as a string.
        // Finding the row's title shows that row 0's document was saved.
        String body = new String(Files.readAllBytes(docs[0].toPath()), "ISO-8859-1");
        assertTrue(body.startsWith("%PDF"));
        assertTrue(body.contains("Circular on admission session"));
    }

    @Test
    public void everyDocumentTileListsItsOwnCategory() {
        DashboardActivity dashboard = startDashboard();
        // Each pair is a home-grid tile title and the one title its list must show. The same
        // dashboard serves every tile, and the tile name is passed as the assertion message so a
        // failure names its category.
        String[][] expected = {{"Orders", "Order of transfer of training officers"},
                {"Notices", "Notice for practical examination"}, {"News", "Skill fair held at Bhopal"},
                {"Tenders", "Tender for workshop machinery"}, {"Forms", "Leave application form"},
                {"Events", "Annual skill competition"}};
        for (String[] e : expected) {
            CircularsActivity screen = openDocuments(dashboard, e[0]);
            ListView list = screen.findViewById(R.id.lvCirculars);
            waitUntil(() -> list.getAdapter() != null);
            assertEquals(e[0], 1, list.getAdapter().getCount());
            assertTrue(e[0], viewTexts(list.getAdapter().getView(0, null, list)).contains(e[1]));
        }
    }

    @Test
    public void documentTapWithoutStoragePermissionOnlyAsks() {
        CircularsActivity circulars = openDocuments(startDashboard(), "Circulars");
        ListView list = circulars.findViewById(R.id.lvCirculars);
        waitUntil(() -> list.getAdapter() != null);
        // Permission is denied only after the list has loaded, so the denial affects just the tap.
        // The activity then asks for it with request code 101 instead of downloading.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadowOf(circulars).getLastRequestedPermission().requestCode);
        // Granting through the result callback does not start the download. It only shows the
        // instruction dialog, and no Document_ file appears.
        circulars.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("Click list item to download", dialogText(waitForDialog()));
        assertEquals(0, SDCARD.listFiles((d, n) -> n.startsWith("Document_")).length);
    }

    @Test
    public void documentsOfflineShowAlertAndClose() {
        DashboardActivity dashboard = startDashboard();
        // goOffline comes after the dashboard starts, so only the documents screen meets the
        // missing network. Dismissing its alert must finish that screen.
        goOffline();
        CircularsActivity circulars = openDocuments(dashboard, "News");
        Dialog d = waitForDialog();
        assertEquals("Please check your internet connection", dialogText(d));
        d.findViewById(R.id.btn_dialog).performClick();
        assertTrue(circulars.isFinishing());
    }

    // ---- videos

    @Test
    public void videosOpenTheVideoPage() {
        LoadPageActivityByUrl page = openHomeTile(startDashboard(), "Videos", LoadPageActivityByUrl.class);
        assertEquals("https://videos.example/Media/Videos/Public/TOP20.aspx", lastLoaded(page));
    }

    // ---- more services

    @Test
    public void moreServicesStoredShownAndOpened() {
        // The videos tile opens the viewer straight on its page URL.
        MoreServices services = openHomeTile(startDashboard(), "More Services", MoreServices.class);
        ViewGroup roots = services.findViewById(R.id.linear_layout);
        waitUntil(() -> roots.getChildCount() > 1);
        // the header, then the KOU101 roots only
        assertEquals(3, roots.getChildCount());
        assertEquals("Scholarship", viewTexts(roots.getChildAt(1)).get(0));
        assertEquals("Placement Cell", viewTexts(roots.getChildAt(2)).get(0));
        // One entry read back from the local database shows the fetched services were stored, not
        // only drawn.
        assertEquals(1, new InspectionDbHelper(app()).getDynamicFunctions(11).size());

        // a parent shows its children; a child opens its page
        roots.getChildAt(1).performClick();
        // Clicking a root that has children fills the second container, again with a header at
        // index 0.
        ViewGroup children = services.findViewById(R.id.linear_layout_child);
        assertEquals(2, children.getChildCount());
        assertEquals("Scholarship Status", viewTexts(children.getChildAt(1)).get(0));
        children.getChildAt(1).performClick();
        // follow picks up the activity that the child's click started.
        LoadPageActivityByUrl page = follow(services, LoadPageActivityByUrl.class);
        assertEquals(SERVER.baseUrl() + "Services/ScholarshipStatus.aspx", lastLoaded(page));

        // back returns to the roots; a leaf root opens its page
        services.onBackPressed();
        roots.getChildAt(2).performClick();
        page = follow(services, LoadPageActivityByUrl.class);
        assertEquals(SERVER.baseUrl() + "Services/Placement.aspx", lastLoaded(page));
    }

    @Test
    public void moreServicesOfflineShowAlert() {
        DashboardActivity dashboard = startDashboard();
        goOffline();
        MoreServices services = openHomeTile(dashboard, "More Services", MoreServices.class);
        Dialog d = waitForDialog();
        assertEquals("Please check internet connection", dialogText(d));
        d.findViewById(R.id.btn_dialog).performClick();
        assertTrue(services.isFinishing());
    }

    // ---- web viewer (reached through the student pages, which open it with ca=2)

    @Test
    public void webViewerLinkTapDownloadsTheLinkedFile() throws Exception {
        // openStudentPage opens the viewer with ca=2. In that mode the WebViewClient returns true
        // for the link, so the WebView does not load it and the app downloads it to the fixed file
        // itiDocument.pdf instead.
        LoadPageActivityByUrl page = openStudentPage(startDashboard(), R.id.llOldQP);
        WebView web = page.findViewById(R.id.webViewLoadPage);
        String link = SERVER.baseUrl() + "Files/Docs/forms/1.pdf";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        File file = new File(SDCARD, "itiDocument.pdf");
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty() && "Download complete".equals(
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        String body = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(body.startsWith("%PDF"));
        assertTrue(body.contains("Leave application form"));
    }

    @Test
    public void webViewerLinkAnsweredFailSavesNothing() {
        // Here the server's answer is a failure. storage() made sure the file was absent
        // beforehand, so its absence afterwards means nothing was saved.
        LoadPageActivityByUrl page = openStudentPage(startDashboard(), R.id.llSyllabus);
        WebView web = page.findViewById(R.id.webViewLoadPage);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                SERVER.baseUrl() + "Files/Docs/forms/99.pdf"));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty() && "Download failed".equals(
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertFalse(new File(SDCARD, "itiDocument.pdf").exists());
    }

    @Test
    public void webViewerWithoutCaLetsTheWebViewFollowLinks() {
        // Videos opens the viewer without ca, so the same PDF link returns false and the WebView
        // is left to load it itself.
        LoadPageActivityByUrl page = openHomeTile(startDashboard(), "Videos", LoadPageActivityByUrl.class);
        WebView web = page.findViewById(R.id.webViewLoadPage);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SERVER.baseUrl() + "Files/Docs/forms/1.pdf"));
    }

    @Test
    public void webViewerBackAndForwardMenu() {
        LoadPageActivityByUrl page = openHomeTile(startDashboard(), "Videos", LoadPageActivityByUrl.class);
        WebView web = page.findViewById(R.id.webViewLoadPage);
        // With no history yet, back starts disabled.
        assertFalse(shadowOf(page).getOptionsMenu().findItem(R.id.action_back).isEnabled());
        // the device's WebView records the page and a followed link
        shadowOf(web).pushEntryToHistory(lastLoaded(page));
        shadowOf(web).pushEntryToHistory(SERVER.baseUrl() + "Services/Placement.aspx");
        // preparedMenu rebuilds the menu so the enabled states follow the pushed history.
        android.view.Menu menu = preparedMenu(page);
        assertTrue(menu.findItem(R.id.action_back).isEnabled());
        assertFalse(menu.findItem(R.id.action_forward).isEnabled());
        page.onOptionsItemSelected(menu.findItem(R.id.action_back));
        menu = preparedMenu(page);
        // One goBack moves the history index to the first entry, which disables back and enables
        // forward.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(menu.findItem(R.id.action_back).isEnabled());
        assertTrue(menu.findItem(R.id.action_forward).isEnabled());
        page.onOptionsItemSelected(menu.findItem(R.id.action_forward));
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
    }

    // ---- institute pages

    @Test
    public void instituteGalleryAndWebsitePages() {
        DashboardActivity dashboard = startDashboard();
        // The institutes tile, then its entry, opens InstitutesActivity. Each spinner is set to
        // position 1, the first entry after position 0, before the search button is clicked.
        click(dashboard, R.id.imgInstitutes);
        click(dashboard, R.id.llInstitutes);
        InstitutesActivity institutes = follow(dashboard, InstitutesActivity.class);
        select(institutes.findViewById(R.id.spinZone), 1);
        select(institutes.findViewById(R.id.spinDistrict), 1);
        select(institutes.findViewById(R.id.spinInsType), 1);
        click(institutes, R.id.btnGetInstitute);
        RecyclerView rv = institutes.findViewById(R.id.rvInstitute);
        waitUntil(() -> rv.getAdapter() != null);
        // RecyclerView creates view holders only during layout. Without this explicit measure and
        // layout, findViewHolderForAdapterPosition(0) would return null. A 1080 by 4000 pixel area
        // leaves room for the first row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1-Govt ITI Bhopal", ((TextView) row.findViewById(R.id.tvInstituteName)).getText().toString());

        row.findViewById(R.id.btnGalleryIns).performClick();
        LoadPageActivityByUrl gallery = follow(institutes, LoadPageActivityByUrl.class);
        // The gallery URL carries the institute id 101 as a plain query value.
        assertEquals(SERVER.baseUrl() + "DSS/GetImageByInstituteID.aspx?InstituteID=101", lastLoaded(gallery));

        row.findViewById(R.id.btnWebSiteIns).performClick();
        LoadPageActivityByUrl site = follow(institutes, LoadPageActivityByUrl.class);
        // The expected website URL ends with a newline character, and the assertion matches the
        // loaded URL exactly, newline included.
        assertEquals(SERVER.baseUrl() + "InstitutePortal/Default.aspx?InstId=MTAx\n", lastLoaded(site));
    }

    // ---- student pages

    @Test
    public void studentPagesOpenInDownloadMode() {
        DashboardActivity dashboard = startDashboard();
        // Each row pairs a student-page item id with the page it must load. Every one must open
        // the viewer with ca=2, the download mode the web-viewer tests rely on.
        Object[][] pages = {{R.id.llSyllabus, "https://mpskills.gov.in/DSS/GetSyllabus.aspx"},
                {R.id.llTimeTable, "https://mpskills.gov.in/DSS/TimeTable.aspx"},
                {R.id.llOldQP, "https://mpskills.gov.in/DSS/ExamPaper.aspx"},
                {R.id.llGrievanceStu, "https://mpskills.gov.in/dss/Grievance.aspx"}};
        for (Object[] p : pages) {
            // The cast unboxes the id stored in the Object array.
            LoadPageActivityByUrl page = openStudentPage(dashboard, (Integer) p[0]);
            assertEquals(p[1], lastLoaded(page));
            assertEquals(2, page.getIntent().getIntExtra("ca", 0));
        }
    }

    // ---- helpers

    private <T extends Activity> T openHomeTile(DashboardActivity dashboard, String title, Class<T> expected) {
        // The grid exists only while the home fragment is shown, so the CMS tile is clicked first
        // when it is missing. The helper can then be called again and again on one dashboard.
        if (dashboard.findViewById(R.id.homeGridView) == null) {
            click(dashboard, R.id.imgCMS);
        }
        GridView grid = dashboard.findViewById(R.id.homeGridView);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cells are built from the adapter and matched by tag, not by visible text. The
            // matched cell is clicked with its position and id, as a real tap would pass them.
            View cell = adapter.getView(i, null, grid);
            if (title.equals(cell.getTag())) {
                grid.performItemClick(cell, i, adapter.getItemId(i));
                // Idling runs posted main-thread work, so the started activity is recorded before
                // follow looks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return follow(dashboard, expected);
            }
        }
        // When no tag matches, the test fails with the missing title in the message.
        throw new AssertionError("no tile " + title);
    }

    private CircularsActivity openDocuments(DashboardActivity dashboard, String title) {
        return openHomeTile(dashboard, title, CircularsActivity.class);
    }

    private LoadPageActivityByUrl openStudentPage(DashboardActivity dashboard, int id) {
        // The student items exist only after the students tile has been opened. When they are
        // already shown, that click is skipped.
        if (dashboard.findViewById(id) == null) {
            click(dashboard, R.id.imgStudents);
        }
        click(dashboard, id);
        return follow(dashboard, LoadPageActivityByUrl.class);
    }

    private static android.view.Menu preparedMenu(Activity page) {
        // invalidateOptionsMenu only schedules a rebuild. Idling the looper runs it, so the
        // returned menu carries the current enabled states.
        page.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getOptionsMenu();
    }

    private static String lastLoaded(LoadPageActivityByUrl page) {
        // The shadow reports the last URL the activity passed to loadUrl.
        return shadowOf((WebView) page.findViewById(R.id.webViewLoadPage)).getLastLoadedUrl();
    }

    private static void select(Spinner spinner, int position) {
        // The listener is also called directly, with the position as both position and id, so the
        // selection reaches it however setSelection delivered it. A listener that setSelection
        // already reached sees the position twice.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView.OnItemSelectedListener l = spinner.getOnItemSelectedListener();
        if (l != null) {
            l.onItemSelected(spinner, null, position, position);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth-first, including hidden views and empty strings, unlike
     * StartTest.texts.
     */
    private static java.util.List<String> viewTexts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(viewTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
