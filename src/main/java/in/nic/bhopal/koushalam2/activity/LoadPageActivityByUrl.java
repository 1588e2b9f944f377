/*
 * Shows the web page named by the launching intent's "url" extra in a WebView. Toolbar back and
 * forward menu items stay in step with the WebView's history because every page start, finish or
 * error calls invalidateOptionsMenu. PageLoadClient opens a modal loading dialog when a page
 * starts and closes it when the page finishes or fails. When the "ca" extra is 2, a tapped link is
 * not followed: its URL replaces pageUrl and, once storage permission is held, DownloadTask
 * fetches it in the background and reports progress through a notification. A touch listener keeps
 * every drag at the x position of the first touch, so the page scrolls only vertically.
 */
package in.nic.bhopal.koushalam2.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.media.DebugLog;

import in.nic.bhopal.koushalam2.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class LoadPageActivityByUrl extends BaseActivity {
    WebView webView;
    Button backButton;
    /**
     * Opened in PageLoadClient.onPageStarted and dismissed in onPageFinished or onReceivedError,
     * so one dialog spans each page load.
     */
    ProgressDialog loadingDialog;
    /**
     * Set from the intent in onCreate, then overwritten by each link intercepted in mode 2;
     * DownloadTask reads whatever value it holds when the download runs.
     */
    String pageUrl;
    String errorMessage;
    /**
     * Set true when a download starts and false on the "FAIL" reply or an exception; onPostExecute
     * reads it to choose the final notification text.
     */
    boolean downloading;
    /**
     * Every notify call reuses this id, so progress updates replace one notification instead of
     * stacking new ones.
     */
    int notificationId = 1;
    final int permissionRequestCode = 101;
    /**
     * Read from the "ca" extra; only the value 2 turns link taps into downloads.
     */
    int mode;
    TextView toolbarTitle;


    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private ProgressDialog downloadDialog;
    /**
     * x coordinate of the latest ACTION_DOWN, reused for every later event of that gesture.
     */
    private float touchX;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        Button loginButton = toolbar.findViewById(R.id.btnLogin);
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        bindViews();
        // Returning here leaves the page unloaded, the back button without a listener and mode at
        // 0, so link interception stays off.
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
            return;
        }
        // Expects the intent to carry extras with a "url" string, because getExtras() is
        // dereferenced directly.
        pageUrl = getIntent().getExtras().getString("url");
        loadUrl(pageUrl);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mode = getIntent().getExtras().getInt("ca");
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Consuming multi-pointer events keeps them from the WebView, so pinch gestures
                // never reach it even though built-in zoom is enabled.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                // Keep the horizontal position fixed to block sideways scrolling
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // SINGLE TOUCH DOWN
                        touchX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL: {
                        // Example: a down at x=120 followed by a move to x=300 is rewritten to
                        // x=120 with the real y, so the WebView sees only a vertical drag.
                        event.setLocation(touchX, event.getY());
                        break;
                    }
                }
                // Returning false passes the event, possibly rewritten, on to the WebView's own
                // handling.
                return false;
            }
        });


    }

    /**
     * Must run before loadUrl, which dereferences webView.
     */
    public void bindViews() {
        loadingDialog = new ProgressDialog(this);
        webView = findViewById(R.id.webViewLoadPage);
        backButton = findViewById(R.id.btnBackLoadPage);
    }

    /**
     * Reconfigures the WebView on every call; clearing the history means the back menu item starts
     * disabled for the new page.
     */
    public void loadUrl(String url) {


        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebChromeClient(new ChromeClient(this));
        // Any URL containing "pdf" anywhere, in the path or the query, is appended to the Google
        // Drive embedded viewer address, so the viewer renders the document instead of the WebView
        // loading it directly.
        if (url.contains("pdf")) {
            url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Id 0 builds and shows a horizontal, non-cancelable progress dialog; any other id returns the
     * last downloadDialog, which is null until id 0 has been handled once.
     */
    @Override
    protected Dialog onCreateDialog(int i) {
        switch (i) {
            case 0:
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading file..");
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;
            default:
                return downloadDialog;
        }
    }


    private class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Showing a dialog while the activity is finishing would attach it to a window that is
            // going away, so the loading dialog is skipped then.
            if (!((Activity) view.getContext()).isFinishing()) {
                loadingDialog.setMessage("Loading, Please wait...");
                loadingDialog.show();
            }


            // Makes the framework call onPrepareOptionsMenu again, which refreshes the back and
            // forward items.
            invalidateOptionsMenu();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            invalidateOptionsMenu();


        }

        /**
         * Returning true in mode 2 stops the WebView from navigating, so the tapped link becomes a
         * download target rather than the next page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            pageUrl = url;
            if (mode == 2) {

                // Without the permission this tap only requests it and starts no download; a later
                // tap after the grant takes the download branch.
                if (ContextCompat.checkSelfPermission(LoadPageActivityByUrl.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission not yet granted. Use requestPermissions().
                    ActivityCompat.requestPermissions(LoadPageActivityByUrl.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

                } else {
                    // Permission already granted. Start the download with a progress notification
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The manager and builder must be assigned before execute(), because
                    // onPreExecute and onProgressUpdate use them on the main thread.
                    notificationBuilder = new NotificationCompat.Builder(LoadPageActivityByUrl.this);
                    notificationBuilder.setContentTitle("Download")
                            .setContentText("Download in progress")
                            .setSmallIcon(R.drawable.ic_downward);
                    new DownloadTask().execute();
                }
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            invalidateOptionsMenu();
        }
    }


    /**
     * Runs the network and file work in doInBackground off the main thread, while the pre,
     * progress and post callbacks update one notification on the main thread.
     */
    public class DownloadTask extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... v) {

            downloading = true;

            try {

                URL url = new URL(pageUrl);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The content length is used only as the divisor for the progress percentage.
                int fileLength = connection.getContentLength();
                DebugLog.log('d', "Lenght of file: ", fileLength + "");
                // The whole response is first read as text and compared with "FAIL"; a second
                // openStream below makes a separate request for the bytes that are actually saved.
                InputStream checkText = new BufferedInputStream(url.openStream());
                String textStatus = readStream(checkText);

                InputStream input = new BufferedInputStream(url.openStream());

                if (textStatus.equalsIgnoreCase("FAIL")) {
                    downloading = false;
                    errorMessage = "There is some problem please try again";
                    return errorMessage;
                }


                // Every download writes to the same fixed path, replacing the previous file.
                OutputStream output = new FileOutputStream("/sdcard/itiDocument.pdf");

                byte data[] = new byte[1024];

                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {

                    total += count;
                    // Example: with fileLength 2048, the first 1024-byte read gives total 1024 and
                    // publishes "50".
                    publishProgress("" + (int) (total * 100 / fileLength));

                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                downloading = false;
                errorMessage = e.getMessage();
            }
            // Null is returned on success and after an exception; onPostExecute ignores the result
            // and relies on downloading instead.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts a determinate bar at 0 of 100 before any bytes arrive.
            notificationBuilder.setProgress(100, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Percentages travel as strings and are parsed back here; the maximum stays 100 to
            // match the percentage scale.
            notificationBuilder.setProgress(100, Integer.parseInt(progress[0]), false);
            notificationManager.notify(notificationId, notificationBuilder.build());
            super.onProgressUpdate(progress);

        }

        // when the download is over the notification shows whether it completed
        @Override
        protected void onPostExecute(String status) {
            notificationBuilder.setContentText(downloading ? "Download complete" : "Download failed");
            // A zero max and zero progress remove the bar, leaving only the completion text.
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }


    /**
     * Joins all lines with their line breaks removed and closes the stream; for example, a body
     * "FAIL\n" yields "FAIL", which the download check compares.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        if (is != null) {
            is.close();
        }
        return sb.toString();
    }

    /**
     * Keeps a context but overrides nothing, so the WebView gets the default chrome behaviour.
     */
    private class ChromeClient extends WebChromeClient {
        Context context;

        public ChromeClient(Context context) {
            this.context = context;
        }

    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Assumes item 0 of menu_web is back and item 1 is forward; alpha 130 dims the icon of a
     * disabled item and 255 restores it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!webView.canGoBack()) {
            menu.getItem(0).setEnabled(false);
            menu.getItem(0).getIcon().setAlpha(130);
        } else {
            menu.getItem(0).setEnabled(true);
            menu.getItem(0).getIcon().setAlpha(255);
        }

        if (!webView.canGoForward()) {
            menu.getItem(1).setEnabled(false);
            menu.getItem(1).getIcon().setAlpha(130);
        } else {
            menu.getItem(1).setEnabled(true);
            menu.getItem(1).getIcon().setAlpha(255);
        }
        return true;
    }

    /**
     * Each check is a separate if with no early return, so every selection still reaches the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_back) {
            goBack();
        }
        if (item.getItemId() == R.id.action_forward) {
            goForward();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}
