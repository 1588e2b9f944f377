/*
 * Activity that reads a scanned string carrying a generate id, fetches that item's details, lets
 * the user pick or capture one photo tagged with the device location, and uploads the photo with a
 * remark. onCreate calls initViews, which parses generateId, reads an initial location fix and
 * checks GPS and permission, and then, when online, calls fetchItemDetails to bind the item.
 * pickImage stores imagePath and extension and writes the coordinates into the image. The save
 * click calls fetchLocationAndUpload and then uploadImage, which posts buildRequestParams. That
 * request is made of buildXmlString's XML and the image file, so every field it reads must already
 * be set.
 */
package `in`.nic.bhopal.koushalam2.activity.inventory

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import app.databinding.AbstractItemDetailsBinding
import gps.GpsTracker
import location.LocationHelper
import app.network.ApiClient
import app.network.ApiService
import location.LocationCallback
import app.media.ImagePickerSheet
import app.media.ApiUrls
import app.media.ImageUtils
import `in`.nic.bhopal.koushalam2.R
import `in`.nic.bhopal.koushalam2.model.inventory.ItemDetailsData
import `in`.nic.bhopal.koushalam2.model.inventory.itemDetails
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.regex.Pattern

class UploadInventoryPhotoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Digits that follow "GENERATE_ID:" in the scanned string. It stays null when there is no
     * match, and buildXmlString then writes the text "null".
     */
    private var generateId: String? = null
    private var extension: String? = null
    /**
     * Set true only after an upload response containing "SUCCESS". onBackPressed shows its exit
     * confirmation only while this is false.
     */
    var photoUploaded = false
    private var binding: AbstractItemDetailsBinding? = null
    private val TAG = UploadInventoryPhotoActivity::class.simpleName
    private var scanningString: String? = null
    /**
     * Latitude and longitude are assigned only in initViews from the first GpsTracker fix, and
     * stay null when there is none. The capture clicks wait for a non-null latitude, and the
     * upload XML sends these fields.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Request codes passed to startActivityForResult and requestPermissions to tell the GPS
     * settings, location and capture requests apart.
     */
    private val requestGpsSettings = 123
    private val requestLocationPermission = 456
    private val requestCapturePermission = 100
    var gpsTracker: GpsTracker? = null
    private var imagePath: String? = null
    /**
     * Becomes true once an image path comes back from the picker, and drives setImageVisibility.
     */
    private var imageCaptured = false

    /**
     * Replaced by the response data when fetchItemDetails succeeds. Only its first entry is bound
     * to the layout.
     */
    private var itemList: List<ItemDetailsData> = ArrayList()
    private lateinit var itemData: ItemDetailsData
    private var userId: String? = null

    /**
     * initViews has to run before fetchItemDetails, because it parses generateId from the intent
     * extra that the request sends. When offline, the save button is disabled and no item details
     * are requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_inventory_photo)
        initViews()
        if (isWifiOrMobileConnected()) {
            loadDeviceId(this)
            fetchItemDetails()
        } else {
            disableUpdateButton()
        }
    }

    private fun pickImage() {
        Log.e(TAG, "onClick: ")
        Log.e(TAG, "onClick:lat=== $latitude")
        Log.e(TAG, "onClick:lon ===$longitude")
        // The sheet is asked for one image, and its callback receives a single path. EXIF GPS tags
        // are written only when both coordinates are non-null.
        ImagePickerSheet.newInstance(1, "", ImagePickerSheet.ImageResultCallback { pathArrayList: String ->
            imageCaptured = true
            imagePath = pathArrayList
            latitude?.let { lat ->
                longitude?.let { lon ->
                    ImageUtils.writeGpsExif(imagePath, lat, lon)
                }
            }

            ImageUtils.loadImage(this, binding!!.mCapturedPhotoImage, pathArrayList)
            // The extension is everything from the last '.' in the path onward. For example,
            // "/sdcard/img.jpg" gives ".jpg". It is sent as the Extension attribute of the XML.
            extension = pathArrayList.substring(pathArrayList.lastIndexOf("."))
            Log.e(TAG, "captureImage:extension----" + extension + " ")
            binding!!.mCapturedPhotoImage.visibility = View.VISIBLE
            binding!!.mCapturePhotoImage.visibility = View.GONE
            setImageVisibility(imageCaptured)
        }).show(supportFragmentManager, ImagePickerSheet.TAG)
    }

    /**
     * Returns true as soon as any image path is stored. Otherwise it shows a toast and returns
     * false, which blocks the save.
     */
    private fun isImageSelected(): Boolean {
        return if (imagePath != null) true else {
            Toast.makeText(applicationContext, "Add image to upload", Toast.LENGTH_LONG).show()
            false
        }
    }

    /**
     * If the GPS provider is off, it opens the system location settings and does not check
     * permission yet. Otherwise it moves on to the permission check.
     */
    private fun checkGpsAndLocation() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                requestGpsSettings
            )
        } else checkLocationPermission()
    }

    /**
     * With fine location granted, it only logs the stored coordinates. Otherwise it requests the
     * permission.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            logCurrentLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                requestLocationPermission
            )
        }
    }

    private fun disableUpdateButton() {
        binding!!.mSaveButton.isEnabled = false
    }

    /**
     * The user id comes from prefs, and an id that was never stored is sent as "0". It is sent
     * with generateId to getItemDetailsById on Retrofit's async queue, and the progress dialog is
     * hidden in both callbacks.
     */
    private fun fetchItemDetails() {
        userId = prefs.getInt("UserId", 0).toString()
        Log.e(TAG, "getApi:UserId--- $userId")
        userId = prefs.getInt("UserId", 0).toString()
        Log.e(TAG, "getApi:UserId--- $userId")
        showProgressDialog(this, getString(R.string.pleaseWait))
        val apiService = ApiClient.getApiClient().create(ApiService::class.java)

        Log.e(TAG, "getApi: generateId-----$generateId")

        val responseCall: Call<itemDetails> =
            apiService.getItemDetailsById(generateId, userId)

        responseCall.enqueue(object : Callback<itemDetails?> {
            override fun onResponse(
                call: Call<itemDetails?>,
                response: Response<itemDetails?>
            ) {
                Log.e(TAG, "onResponse: response" + response.body())
                hideProgressDialog()
                val responseBody = response.body()
                val result = responseBody?.result
                Log.e(TAG, "onResponse: result$result")
                val responseText = result?.response
                // String?.equals is null-safe: a missing body, result or response text compares
                // false and goes to the "No data Found" branch.
                if (responseText.equals("SUCCESS")) {
                    itemList = responseBody!!.data
                    itemData = itemList!![0]
                    binding!!.setItemDetails(itemData)
                } else {
                    Toast.makeText(
                        this@UploadInventoryPhotoActivity, getString(R.string.noMeetingFound),
                        Toast.LENGTH_SHORT
                    ).show()
                    showCustomDialog(
                        this@UploadInventoryPhotoActivity,
                        getString(R.string.alert),
                        "No data Found",
                        1
                    )
                }
            }

            override fun onFailure(call: Call<itemDetails?>, t: Throwable) {
                hideProgressDialog()
                Log.e(TAG, "onFailure: " + t.message)
                showCustomDialog(
                    this@UploadInventoryPhotoActivity,
                    getString(R.string.alert),
                    "No data Found", 1
                )
            }
        })
    }

    private fun logCurrentLocation() {
        Log.e(TAG, "getCurrentLocation: lat $latitude")
        Log.e(TAG, "getCurrentLocation: long$longitude")
    }

    /**
     * The lookbehind matches the digits right after "GENERATE_ID:" without including the prefix.
     * For example, "ITEM;GENERATE_ID:4521;X" gives "4521". Only the first match is used.
     */
    private fun parseGenerateId(input: String?) {
        val pattern = Pattern.compile("(?<=GENERATE_ID:)\\d+")
        val matcher = pattern.matcher(input)
        if (matcher.find()) {
            generateId = matcher.group()
        }
    }

    /**
     * Registers the click listeners, parses generateId, takes one location fix and then runs the
     * GPS/permission check. Later calls to showSettingsAlert and getLocation use the gpsTracker
     * field.
     */
    private fun initViews() {
        binding!!.mToolbarInclude.imageView.setOnClickListener(this)
        scanningString = intent.getStringExtra("SCANNING_STRING")
        parseGenerateId(scanningString)
        binding!!.mSaveButton.setOnClickListener(this)
        binding!!.mCapturePhotoImage.setOnClickListener(this)
        binding!!.mPhotoCard.setOnClickListener(this)
        gpsTracker = GpsTracker(this)
        val gpsTracker = GpsTracker(this)
        val location = gpsTracker.getLocation()
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
            Log.e(TAG, "initial:Latitude: $latitude, Longitude: $longitude ")
        } else {
            Log.e(TAG, "initial:else Unable to retrieve location.")
        }
        checkGpsAndLocation()
    }

    /**
     * Serializes one ROWS element inside ROOT, with the upload data as attributes. For example:
     * <ROOT><ROWS Generate_Id="4521" Lat="23.25" Long="77.41" Extension=".jpg" .../></ROOT>. A
     * null coordinate or extension is written as "null". On a serializer exception, the trace is
     * printed and whatever the writer already holds is returned.
     */
    private fun buildXmlString(): String {
        val xmlSerializer = Xml.newSerializer()
        val stringWriter = StringWriter()
        try {
            xmlSerializer.setOutput(stringWriter)
            xmlSerializer.startTag("", "ROOT")
            xmlSerializer.startTag("", "ROWS")
            xmlSerializer.attribute("", "Generate_Id", generateId.toString())
            xmlSerializer.attribute("", "Lat", latitude.toString())
            xmlSerializer.attribute("", "Long", longitude.toString())
            xmlSerializer.attribute("", "Extension", extension.toString())
            xmlSerializer.attribute("", "Insert_Date", "")
            xmlSerializer.attribute("", "Crud_By", prefs.getInt("UserId", 0).toString())
            xmlSerializer.attribute("", "IMEI_No", loadDeviceId(this))
            xmlSerializer.attribute("", "Remark", binding!!.mRemarkInput.text.toString())
            xmlSerializer.endTag("", "ROWS")
            xmlSerializer.endTag("", "ROOT")
            xmlSerializer.endDocument()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.e(TAG, "SaveXml: $stringWriter")
        return stringWriter.toString()
    }

    /**
     * The capture frame and the prompt label are shown in turn, never both: true shows the frame,
     * false shows the label.
     */
    private fun setImageVisibility(isVisible: Boolean) {
        binding!!.mCaptureFrame.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.mCaptureLabelText.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * When offline, it shows a notice and sends nothing. Otherwise it posts the multipart params
     * to the geo-tag URL with a 30000 ms timeout. The request body is built from the fields
     * through buildRequestParams, not from this method's arguments.
     */
    private fun uploadImage(latitude: Double?, longitude: Double?) {
        if (!isWifiOrMobileConnected()) {
            showCustomDialog(
                this,
                "सूचना",
                "कृपया नेटवर्क कनेक्शन चेक करें ",
                0
            )
        } else {
            val client = AsyncHttpClient()
            client.setTimeout(30000)
            showProgressDialog(
                this,
                "डाटा अपलोड किया जा रहा है..."
            )
            val requestParams = this.buildRequestParams
            client.post(
                ApiUrls.insertGeoTagImageAndRemarkUrl,
                requestParams, object : TextHttpResponseHandler() {
                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<Header>?,
                        res: String?,
                        t: Throwable
                    ) {
                        hideProgressDialog()
                        showCustomDialog(
                            this@UploadInventoryPhotoActivity,
                            "सूचना",
                            "रिक्वेस्ट टाइम आउट हो गई है, दुबारा प्रयाश",
                            0
                        )
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<Header>,
                        res: String
                    ) {
                        hideProgressDialog()
                        // The upload only counts as successful when the response text contains
                        // "SUCCESS". Any other text is shown to the user as it is.
                        if (res.contains("SUCCESS")) {
                            // The response is parsed as JSON, and the message under its "SUCCESS"
                            // key is shown. If parsing fails, the exception is swallowed:
                            // photoUploaded stays true, but no dialog appears.
                            try {
                                photoUploaded = true
                                val jsonObject = JSONObject(res)
                                val message = jsonObject.getString("SUCCESS")
                                showCustomDialog(
                                    this@UploadInventoryPhotoActivity,
                                    "सूचना",
                                    message, 1
                                )
                            } catch (ignore: Exception) {
                            }
                        } else {
                            Log.e(TAG, "onSuccess:res==== $res")
                            showCustomDialog(
                                this@UploadInventoryPhotoActivity,
                                "सूचना",
                                res, 0
                            )
                        }
                    }
                })
        }
    }

    /**
     * A location failure only shows a toast and nothing is uploaded.
     */
    private fun fetchLocationAndUpload() {
        val locationHelper = LocationHelper()
        locationHelper.fetchLocation(this, object : LocationCallback {
            override fun onLocationFailed(error: String) {
                Toast.makeText(
                    this@UploadInventoryPhotoActivity,
                    "Fetching Location Problem",
                    Toast.LENGTH_LONG
                ).show()
            }

            // A received latitude of exactly 0.0 asks gpsTracker for a location and skips the
            // upload. Any other value uploads with the latitude and longitude fields stored by
            // initViews.
            override fun onLocationReceived(lat: Double, lon: Double) {
                if (lat == 0.0) {
                    gpsTracker!!.getLocation()
                } else {
                    uploadImage(latitude, longitude)
                }
                Log.e("TAG", "onLocationReceived:lat $latitude")
                Log.e("TAG", "onLocationReceived:lon $longitude")
            }
        })
    }

    /**
     * Rebuilt on every access, so the XML reflects the current remark and fields. If adding the
     * file throws, the trace is printed and the params are returned holding only what was added
     * before the failure.
     */
    val buildRequestParams: RequestParams
        get() {
            val requestParams = RequestParams()
            try {
                requestParams.put("XMLString", this.buildXmlString())
                requestParams.put("Image", File(imagePath))
                Log.e(TAG, "getRequestParam: mCurrentPhotoPath---$imagePath")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return requestParams
        }

    /**
     * A non-cancelable dialog: the confirm button dismisses it and finishes the activity, and the
     * cancel button only dismisses it.
     */
    fun showAlert(context: Context?, title: String?, message: String?) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_back)
        val tvMessage = dialog.findViewById<TextView>(R.id.text_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvMessage.text = message
        tvTitle.text = title
        val yesButton = dialog.findViewById<Button>(R.id.btn_ok_back)
        val noButton = dialog.findViewById<Button>(R.id.btn_cancel_back)
        yesButton.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        noButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * While no photo is uploaded, back shows the exit confirmation instead of leaving directly.
     */
    override fun onBackPressed() {
        if (!photoUploaded) {
            showAlert(this, "Alert", "Photo is not uploaded yet, do you really want to exit?")
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> finish()
            // Without fine location permission, it requests it with the capture request code. With
            // permission, the picker opens only once a latitude is stored, and nothing happens
            // otherwise.
            R.id.cvCaptureImage -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCapturePermission
                    )
                } else if (latitude != null) {
                    pickImage()
                }
            }
            R.id.CapturePhoto -> if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCapturePermission
                )
            } else if (latitude == null) {
                gpsTracker!!.showSettingsAlert()
            } else {
                pickImage()
            }
            R.id.btnSave -> {
                // An image and a non-empty remark are both checked before permission. Location is
                // fetched and the upload runs only after both pass.
                if (isImageSelected() && validateRequiredField(binding!!.mRemarkInput)) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCapturePermission
                        )
                    } else fetchLocationAndUpload()
                }
            }
        }
    }
}
