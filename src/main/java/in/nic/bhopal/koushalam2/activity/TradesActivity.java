/*
 * Lists trades and can download a trade's syllabus PDF to external storage. Trades are shown
 * either for one institute passed in the intent (calling mode 1) or filtered by affiliation and
 * trade-type spinners (mode 2). onCreate reads the mode from the "ca" extra, sets up the views for
 * that mode and calls loadTrades, which GETs the list and fills the RecyclerView; in mode 2 the
 * Find button runs loadTrades again. downloadFile checks write permission and runs
 * DownloadFileTask, which shows a horizontal progress dialog through the showDialog/onCreateDialog
 * pair, copies the file and reports the outcome through the shared errorMessage and
 * downloadSucceeded fields.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Institute;
import in.nic.bhopal.koushalam2.model.Trade;

import app.base.BaseActivity;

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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

import app.adapter.TradeAdapter;

import app.media.ApiUrls;
import app.media.DebugLog;
import app.media.ViewMessageCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import androidx.core.content.ContextCompat;

public class TradesActivity extends BaseActivity implements ViewMessageCallback {

    RecyclerView recyclerView;
    Institute institute;
    List<Trade> tradeList;
    TextView toolbarTitle6, instituteNameView, tradesTitleView;
    /**
     * Written by DownloadFileTask on its background thread and read in onPostExecute, which runs
     * only after doInBackground returns.
     */
    String errorMessage;
    boolean downloadSucceeded;
    Spinner affiliationSpinner, tradeTypeSpinner;
    LinearLayout selectionLayout;
    Button findTradesButton;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    final int permissionRequestCode = 101;
    /**
     * Dialog id used with showDialog and dismissDialog; onCreateDialog builds the progress dialog
     * for it.
     */
    private final int progress_bar_type = 0;
    /**
     * Created by onCreateDialog. onProgressUpdate writes to it, so showDialog must run first,
     * which onPreExecute does.
     */
    private ProgressDialog progressDialog3;
    /**
     * 1 lists one institute's trades, 2 uses the spinner filter; read from the "ca" extra in
     * onCreate.
     */
    int callingMode;

    /**
     * Takes the file URL as its only parameter. Progress is passed as percentage strings, and
     * onPostExecute ignores the result string and reads the shared fields instead.
     */
    public class DownloadFileTask extends AsyncTask<String, String, String> {
        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as a decimal string such as "50" and is parsed back to an int for
            // the bar.
            progressDialog3.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String file_url) {

            // Closes the dialog opened in onPreExecute before the outcome dialog appears.
            dismissDialog(progress_bar_type);
            if(downloadSucceeded){
                showCustomDialog(TradesActivity.this, "Alert", "Download complete, file have been stored in SD card", 1);
            }else{
                showCustomDialog(TradesActivity.this, "Alert", errorMessage, 0);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset on each run so that an earlier failure does not carry over; only the FAIL
            // check or an exception sets it back to false.
            downloadSucceeded = true;

            try {
                URL url = new URL(params[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // Content length from the response headers, used as the denominator of the
                // percentage.
                int lengthOfFile = conexion.getContentLength();
                DebugLog.log('d', "ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

                // The body is first read as text to test for a plain FAIL reply; a second stream
                // is then opened on the same URL to copy the raw bytes.
                InputStream isThree = new BufferedInputStream(url.openStream());
                String res = readStream(isThree);

                InputStream input2 = new BufferedInputStream(url.openStream());

                // Case-insensitive match against the whole body with its line breaks removed, so
                // "fail" also counts.
                if (res.equalsIgnoreCase("FAIL")) {
                    downloadSucceeded = false;
                    errorMessage = "There is some problem please try again";
                    return errorMessage;
                } else {

                    // The timestamp gives names like Syllabus_yyyyMMdd_HHmmss.pdf, so downloads
                    // started in different seconds do not overwrite each other.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    Date now = new Date();

                    String filename = formatter.format(now);
                    OutputStream output = new FileOutputStream("/sdcard/Syllabus_"+filename+".pdf");
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Copies 1 KB at a time. The percentage is total*100/length, with total a
                    // long; for example 512000 bytes read of 1024000 gives 50.
                    while ((count = input2.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input2.close();
                }
            } catch (Exception e) {
                // The exception message becomes the dialog text and may be null.
                downloadSucceeded = false;
                errorMessage = e.getMessage();
            }

            // Reached on both success and exception; the outcome travels in the fields, not in
            // this value.
            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so progressDialog3 exists before the
            // first progress update.
            showDialog(progress_bar_type);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only permissionRequestCode is handled, and both branches are empty, so a grant does not
        // start a download by itself.
        switch (requestCode) {
            case permissionRequestCode: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {

                }
                return;
            }

        }
    }
    /**
     * Starts the task only when write permission is already held. Otherwise it only asks for
     * permission, and the download begins on a later call after the grant.
     */
    public void downloadFile(String url){
        int permissionCheckWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }else{
            new DownloadFileTask().execute(url);
        }
    }
    /**
     * Joins every line with its line break removed, so a "FAIL\n" body becomes "FAIL". The stream
     * passed in is closed before returning.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String str = "";
        String line = null;
        while((line = reader.readLine()) != null){
            str += line;
        }

        if(is != null){
            is.close();
        }
        return str;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every id returns progressDialog3, but only progress_bar_type builds it. For any other id
        // the method returns whatever was built earlier, which may be null.
        switch (id) {
            case progress_bar_type: // we set this to 0
                progressDialog3 = new ProgressDialog(this);
                progressDialog3.setMessage("Downloading file..");
                progressDialog3.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog3.setCancelable(false);
                progressDialog3.show();
                return progressDialog3;
            default:
                return progressDialog3;
        }
    }

    public void loadTrades(){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        // Mode 1 sends the institute id with both filters set to 0. Mode 2 sends institute 0 with
        // filters taken from the spinners. Any other mode sends no parameters.
        if(callingMode == 1){
            requestParams.put("InstituteID", institute.getInsId());
            requestParams.put("Affilationtype", 0);
            requestParams.put("TradeType", 0);
        }else if(callingMode == 2){
            requestParams.put("InstituteID", 0);
            // Affiliation is the spinner position minus one, so position 0 sends -1 and position 2
            // sends 1. Trade type sends its position unchanged.
            requestParams.put("Affilationtype", affiliationSpinner.getSelectedItemPosition()-1);
            requestParams.put("TradeType", tradeTypeSpinner.getSelectedItemPosition());
        }
        httpClient.setTimeout(60000);
        httpClient.get(ApiUrls.getTradesUrl, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Same rule as the staff screen: a reply containing Error or ERROR is read as an
                // object with an Error field, and anything else is read as a trade array.
                if(response.contains("Error") || response.contains("ERROR")){
                    try{
                        JSONObject jsonObject = new JSONObject(response);
                        showCustomDialog(TradesActivity.this, "Response", jsonObject.getString("Error"), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else{
                    tradeList = new ArrayList<>();
                    try{
                        JSONArray jsonArray = new JSONArray(response);
                        for(int i=0;  i<jsonArray.length(); i++){
                            Trade trade = new Trade();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // All four fields are read as strings. A missing key stops parsing,
                            // and the adapter already set stays in place.
                            trade.tradeName = jsonObject.getString("TradeName");
                            trade.tradeID = jsonObject.getString("TradeID");
                            trade.seats= jsonObject.getString("StandardSeats");
                            trade.url = jsonObject.getString("URL");
                            tradeList.add(trade);
                        }
                        TradeAdapter tradeAdapter = new TradeAdapter(TradesActivity.this, tradeList);
                        recyclerView.setAdapter(tradeAdapter);
                    }catch(Exception e){

                    }
                }
            }

            // A failed request changes nothing, and the list keeps its previous contents.
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        });
    }

    /**
     * Required by ViewMessageCallback; it does nothing on this screen.
     */
    @Override
    public void onShowMessage(View view, int position) {

    }

    public void bindViews(){
        recyclerView = findViewById(R.id.rvTrades);
        instituteNameView = findViewById(R.id.tvInstituteName);
        tradesTitleView = findViewById(R.id.tvTradesTitle);
        affiliationSpinner = findViewById(R.id.spinAffiliationTrade);
        tradeTypeSpinner = findViewById(R.id.spinTypeTrade);
        selectionLayout = findViewById(R.id.llSelection);
        findTradesButton = findViewById(R.id.btnFindTrades);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trades);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle6 = toolbar.findViewById(R.id.toolbar_title);
        Button loginButton = findViewById(R.id.btnLogin);
        loginButton.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_logo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarTitle6.setText(buildVersionText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindViews();

        // Without a connection, onCreate returns before the layout manager, the first load and the
        // Find button listener are set up.
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(TradesActivity.this, "Alert", "Please check your internet connection", 1);
            return;
        } else {
            Bundle b = getIntent().getExtras();
            // getExtras() must be non-null. A missing "ca" reads as 0, which matches neither mode.
            callingMode = b.getInt("ca");
            // Mode 1 shows the institute header and hides the spinner filter; in other modes the
            // layout's own visibility stays as it is.
            if(callingMode == 1){
                institute = (Institute) getIntent().getSerializableExtra("institute");
                instituteNameView.setText(institute.getInsName()+"["+institute.getInsId()+"]");
                instituteNameView.setVisibility(View.VISIBLE);
                tradesTitleView.setVisibility(View.VISIBLE);
                selectionLayout.setVisibility(View.GONE);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // In mode 2 this first load uses the spinners' initial positions; for example, position 0
        // sends Affilationtype -1.
        loadTrades();

        findTradesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the affiliation spinner is validated; the trade-type position is sent as it
                // is.
                if(validateSpinner(affiliationSpinner)){
                    loadTrades();
                }
            }
        });
    }
}
