/*
 * Shows a list of circulars fetched as JSON from the URL passed in the launching intent, and
 * downloads a tapped circular's file to external storage with a progress notification. onCreate
 * checks connectivity, wires the toolbar and list, then starts LoadCircularsTask, which fills the
 * shared circulars list in the background and hands it to a CircularAdapter on the UI thread. A
 * list tap first ensures write-storage permission. Once it is granted, the tap creates the
 * notification manager and builder, which the download task then updates from onPreExecute through
 * onPostExecute. The builder, manager and notificationId are activity fields, so later downloads
 * post into the same notification slot.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.adapter.CircularAdapter;
import app.base.BaseActivity;
import app.media.DebugLog;
import app.network.WebRequest;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Circulars;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircularsActivity extends BaseActivity {

    ListView listView;
    /**
     * Filled by LoadCircularsTask and handed to the adapter; a tapped list position indexes
     * straight into it.
     */
    ArrayList<Circulars> circulars;
    TextView titleView, subtitleView;
    Button loginButton;
    private ProgressDialog progressDialog2;
    String errorMessage;
    /**
     * Both flags start false. dataAvailable turns true once any row parses, and it decides between
     * filling the list and showing a "Data is not available" dialog.
     */
    boolean downloading, dataAvailable = false;

    final int permissionRequestCode = 101;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Fixed id, so each progress update and the final status replace one notification instead of
     * adding new ones.
     */
    int notificationId = 1;

    /**
     * Static accessors through which the click listener and the download task reach the
     * notification fields; each only reads or assigns the field on the given activity.
     */
    static NotificationCompat.Builder getNotificationBuilder(CircularsActivity activity) {
        return activity.notificationBuilder;
    }

    static NotificationManager getNotificationManager(CircularsActivity activity) {
        return activity.notificationManager;
    }

    static void setNotificationBuilder(CircularsActivity activity, NotificationCompat.Builder builder) {
        activity.notificationBuilder = builder;
    }

    static void setNotificationManager(CircularsActivity activity, NotificationManager notificationManager) {
        activity.notificationManager = notificationManager;
    }

    /**
     * Gives the download task access to the private reader below.
     */
    static String readStreamFrom(CircularsActivity activity, InputStream stream) throws IOException {
        return activity.readStreamToString(stream);
    }

    /**
     * Convert input stream into String
     */
    private String readStreamToString(InputStream stream) throws IOException {
        // Lines are joined with no separator, so a body of "OK", newline, "x" becomes "OKx". The
        // download task compares this joined text with "FAIL", ignoring case.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line = "";
        String result = "";
        while ((line = reader.readLine()) != null) {
            result += line;
        }

        if (null != stream) {
            stream.close();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circulars);

        // Without a connection the alert is shown and onCreate returns before any view is wired or
        // the load task starts, so the list stays empty.
        if (!isWifiOrMobileConnected()) {

            showCustomDialog(CircularsActivity.this, "Alert", "Please check your internet connection", 1);
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        titleView.setText(buildVersionText());

        // Toolbar icon back button click
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView = findViewById(R.id.lvCirculars);
        loginButton = findViewById(R.id.btnLogin);

        loginButton.setVisibility(View.GONE);

        subtitleView=(TextView)findViewById(R.id.tvSubTitle);
        // The launching intent must carry extras: "title" fills the subtitle here, and "url" is
        // read by LoadCircularsTask.
        subtitleView.setText(getIntent().getExtras().getString("title"));

        // The click listener is attached after this, but taps can only reach items once
        // onPostExecute sets the adapter.
        new LoadCircularsTask().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Without permission the tap only asks for it and downloads nothing; the user must
                // tap the item again after granting.
                if (ContextCompat.checkSelfPermission(CircularsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // checking permission
                    ActivityCompat.requestPermissions(
                            CircularsActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionRequestCode
                    );

                } else {

                    // Manager and builder must be set before execute(), because execute() runs
                    // onPreExecute at once on this thread and that method reads both fields.
                    setNotificationManager(CircularsActivity.this, (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));

                    setNotificationBuilder(CircularsActivity.this, new NotificationCompat.Builder(CircularsActivity.this));

                    getNotificationBuilder(CircularsActivity.this).setContentTitle("Download").setContentText("Download in progress")
                            .setSmallIcon(R.drawable.ic_downward);

                    // position indexes circulars directly, relying on the adapter showing that
                    // list in the same order.
                    new DownloadFileTask().execute(circulars.get(position).getUrl());
                }
            }
        });
    }

    /**
     * Downloads params[0] into a timestamped PDF under /sdcard/. On failure it records
     * errorMessage and clears downloading. The "FAIL" reply and any error return a message; a
     * completed download returns null.
     */
    public class DownloadFileTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            downloading = true;

            try {

                // This connection is opened only to read Content-Length; the data itself comes
                // from the separate openStream calls below.
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                // getting file length
                connection.connect();
                // Used below as the divisor for the progress percentage.
                int lengthOfFile = connection.getContentLength();
                DebugLog.log('d', "ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

                // input stream to read file - with 8k buffer
                InputStream inputStreamNew = new BufferedInputStream(url.openStream());

                // The first stream is read whole as text so a "FAIL" reply can be caught before
                // any file is created. Reading consumes that stream, so a second one is opened for
                // the byte copy.
                String result = readStreamFrom(CircularsActivity.this, inputStreamNew);

                // input stream to read file - with 8k buffer
                InputStream inputStream = new BufferedInputStream(url.openStream());

                if (result.equalsIgnoreCase("FAIL")) {

                    downloading = false;
                    errorMessage = "There is some problem please try again";
                    return "There is some problem please try again";
                }

                Date date = new Date();
                // A timestamp to the second names each file, as Document_yyyyMMdd_HHmmss.pdf. Two
                // downloads in the same second get the same name, and the later write replaces the
                // earlier file.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String dateString = df.format(date);
                String folder = "/sdcard/";

                // Output stream to write file
                OutputStream output = new FileOutputStream(folder + "Document_" + dateString + ".pdf");

                // Copies in 1 KB chunks.
                byte data[] = new byte[1024];

                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // Percent is cumulative bytes times 100 over the reported length, e.g. 512 of
                    // 2048 bytes gives 25; the multiplication is done in long before the division.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                inputStream.close();

            } catch (Exception e) {

                // The task returns a message here, so onPostExecute reports the failure.
                downloading = false;
                errorMessage = e.getMessage();
                return "There is some problem please try again";
            }

            return null;
        }

        /**
         * Before starting background thread
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Posts the notification with a determinate bar at 0 of 100 before the worker starts.
            getNotificationBuilder(CircularsActivity.this).setProgress(100, 0, false);

            getNotificationManager(CircularsActivity.this).notify(notificationId, getNotificationBuilder(CircularsActivity.this).build());
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {

            // setting progress percentage
            getNotificationBuilder(CircularsActivity.this).setProgress(100, Integer.parseInt(progress[0]), false);

            // Re-posting under the same id updates the shown notification in place; the string
            // parsed above is the integer percent published by doInBackground.
            getNotificationManager(CircularsActivity.this).notify(notificationId, getNotificationBuilder(CircularsActivity.this).build());

            super.onProgressUpdate(progress);
        }


        @Override
        protected void onPostExecute(String message) {

            getNotificationBuilder(CircularsActivity.this).setContentText(message != null ? message : "Download complete");

            // A zero maximum removes the progress bar, leaving only the final text.
            getNotificationBuilder(CircularsActivity.this).setProgress(0, 0, false);

            getNotificationManager(CircularsActivity.this).notify(notificationId, getNotificationBuilder(CircularsActivity.this).build());
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // Only id 0 builds a dialog, and it is shown here as well as returned. Any other id
        // returns whatever progressDialog2 last held, which is null if id 0 was never requested.
        switch (id) {

            case 0:

                progressDialog2 = new ProgressDialog(this);
                progressDialog2.setMessage("Downloading file..");
                progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog2.setCancelable(false);
                progressDialog2.show();
                return progressDialog2;

            default:
                return progressDialog2;
        }
    }

    public class LoadCircularsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created along with the task, so each LoadCircularsTask owns its own dialog.
         */
        ProgressDialog progressDialog = new ProgressDialog(CircularsActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            WebRequest request = new WebRequest();
            // The list is replaced before the request, so a reload starts from an empty list.
            circulars = new ArrayList<>();
            // A null response skips parsing and leaves dataAvailable as it was, which is false on
            // the first load.
            String response = request.getResponse(getIntent().getExtras().getString("url"));

            if (response != null) {

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    JSONArray singleArr;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each row is a positional array: 0 is the subject, 1 the upload date, 2
                        // the hits and 8 the file URL. A shorter row throws JSONException and ends
                        // parsing.
                        singleArr = jsonArray.getJSONArray(i);

                        Circulars circular = new Circulars();
                        circular.setSubject(singleArr.get(0).toString());

                        // A date with a time part is cut at the first "T", so
                        // "YYYY-MM-DDThh:mm:ss" keeps "YYYY-MM-DD"; any other value is stored as
                        // given.
                        if (singleArr.get(1).toString().contains("T")) {

                            String date = singleArr.get(1).toString();
                            String dateVal = date.substring(0, (singleArr.get(1).toString().indexOf("T")));
                            circular.setUploadDate(dateVal);
                        } else {

                            circular.setUploadDate(singleArr.get(1).toString());
                        }

                        circular.setHits(singleArr.get(2).toString());
                        circular.setUrl(singleArr.get(8).toString());

                        circulars.add(circular);
                        dataAvailable = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse error marks the whole load unavailable, even if earlier rows were
                    // added.
                    dataAvailable = false;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Results are applied only while the dialog is still showing; if it was already
            // dismissed, the list gets no adapter.
            if (progressDialog.isShowing()) {

                progressDialog.dismiss();

                if (dataAvailable) {

                    CircularAdapter adapter = new CircularAdapter(CircularsActivity.this, circulars);
                    listView.setAdapter(adapter);

                } else {

                    showCustomDialog(CircularsActivity.this, "Alert", "Data is not available", 1);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == permissionRequestCode) {

            // On grant the user is told to tap again, and nothing downloads on its own. A denial
            // shows nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCustomDialog(CircularsActivity.this, "Alert", "Click list item to download", 0);
            }
        }
    }

}
