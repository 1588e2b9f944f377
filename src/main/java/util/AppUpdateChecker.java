/*
 * Reads the installed version name and fetches the listing page asynchronously. It takes the first
 * version the pattern finds, and if isNewer says it is higher and the activity is still alive, it
 * shows a dialog. The dialog's Update button opens the store app or, failing that, the listing
 * page.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cz.msebera.android.httpclient.Header;

/**
 * Looks up the version of this app on its store listing and offers the update when the listed
 * version is newer than the installed one. Nothing is shown when the lookup fails.
 */
public class AppUpdateChecker {

    /** On the portal server's host when the setting portal.url is given, as ApiUrls' fixed address. */
    private static final String STORE_PAGE = System.getProperty("portal.url", "https://play.google.com/")
            + "store/apps/details?hl=en&id=";
    /** The listing carries the current version as a quoted dotted number in a [[["x.y"]]] array. */
    private static final Pattern VERSION = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]");

    private final Activity activity;

    public AppUpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        final String installed;
        try {
            // Without a version name to compare against, the check stops before any request is
            // made.
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        new AsyncHttpClient().get(STORE_PAGE + activity.getPackageName(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString == null)
                    return;
                Matcher matcher = VERSION.matcher(responseString);
                // The isFinishing check avoids building a dialog on an activity that closed while
                // the request was in flight.
                if (matcher.find() && isNewer(matcher.group(1), installed) && !activity.isFinishing())
                    showUpdateDialog(matcher.group(1));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static boolean isNewer(String listed, String installed) {
        // A null installed version never counts as older.
        if (installed == null)
            return false;
        String[] a = listed.split("\\.");
        // Strips everything except digits and dots, so an installed "1.2.3-beta" compares as
        // 1.2.3.
        String[] b = installed.replaceAll("[^0-9.]", "").split("\\.");
        // Example: listed 1.10 against installed 1.9 first differs at the second part, where 10 >
        // 9, so the result is true. Listed 2.0 against 2 pads the missing part with 0, finds no
        // difference and returns false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y)
                return x > y;
        }
        return false;
    }

    private void showUpdateDialog(String version) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + version + " of the app is available. Please update.")
                .setPositiveButton("Update", (dialog, which) -> openStore())
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openStore() {
        String packageName = activity.getPackageName();
        try {
            // A market: link is handled by an installed store app; when none can handle it, the
            // web listing page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
        }
    }
}
