/*
 * Collects three photos, two candidate counts and a remark for a batch, then posts them with the
 * device location in one multipart request. onCreate reads the Batch from the intent, binds it and
 * starts a location request whose latest fix is kept in latitude and longitude. Each add button
 * opens an image picker whose callback stores the chosen path and swaps the add button for a
 * preview; each remove button clears the path and swaps back. The upload button checks
 * connectivity, then uploadTrainingData runs validateForm, packs the text fields into XML via
 * buildXml, attaches the three files and shows the server's reply in a dialog.
 */
package `in`.nic.bhopal.koushalam2.activity.trainings

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.util.Xml
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ItemDetailsBindingBase
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import `in`.nic.bhopal.koushalam2.R
import location.LocationCallback
import location.LocationHelper
import app.model.Batch
import app.media.ImagePickerSheet
import app.media.ApiUrls
import app.media.ImageUtils
import app.media.SnackbarUtils
import java.io.File
import java.io.StringWriter

class UploadTrainingPhotosActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ItemDetailsBindingBase

    lateinit var batch: Batch

    /**
     * Both stay 0.0 until the first location fix arrives, and a failed fix leaves them unchanged,
     * so an upload made before any fix sends 0.0, 0.0.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * An empty path means no photo has been chosen for that slot; the check functions and the
     * remove buttons rely on this.
     */
    private var campusPhotoPath = ""
    private var trainingPhotoPath = ""
    private var assessmentPhotoPath = ""

    private fun pickAssessmentPhoto() {
        // Inside the lambda, this is the activity, which is passed to the companion callback so it
        // can write the path and update the views.
        val picker = ImagePickerSheet.newInstance(1, "") {
            onAssessmentPhotoPicked(this, it)
        }
        picker.show(supportFragmentManager, ImagePickerSheet.TAG)
    }

    private fun pickCampusPhoto() {
        val picker = ImagePickerSheet.newInstance(1, "") {
            onCampusPhotoPicked(this, it)
        }
        picker.show(supportFragmentManager, ImagePickerSheet.TAG)
    }

    private fun pickTrainingPhoto() {
        val picker = ImagePickerSheet.newInstance(1, "") {
           onTrainingPhotoPicked(this, it)
        }
        picker.show(supportFragmentManager, ImagePickerSheet.TAG)
    }

    /**
     * A photo counts as present only when ImageUtils reports a size above 0 KB for the file at the
     * path. An empty or stale path fails, and the snackbar names the missing photo; the other two
     * checks follow the same rule.
     */
    private fun checkAssessmentPhoto(): Boolean {
        if (ImageUtils.getPathSizeKb(assessmentPhotoPath) > 0) {
            return true
        }

        SnackbarUtils.showMessage(contentView, R.string.add_candidates_group_photo_during_assessment)
        return false
    }

    private fun checkCampusPhoto(): Boolean {
        if (ImageUtils.getPathSizeKb(campusPhotoPath) > 0) {
            return true
        }

        SnackbarUtils.showMessage(contentView, R.string.add_campus_photo)
        return false
    }

    private fun checkTrainingPhoto(): Boolean {
        if (ImageUtils.getPathSizeKb(trainingPhotoPath) > 0) {
            return true
        }

        SnackbarUtils.showMessage(contentView, R.string.add_candidates_group_photo_during_training)
        return false
    }

    private fun validateForm(): Boolean {
        // && stops at the first failing check, so only that field's message is shown. The order
        // decides which missing item the user hears about first. edtSecond, edtFirst and edtThird
        // carry the training count, assessment count and remark written in buildXml (the
        // binding's slot order: presentCandidateDuringAssessment, presentCandidateDuringTraining).
        return checkCampusPhoto() &&
                checkTrainingPhoto() &&
                validateRequiredField(binding.presentCandidateDuringAssessment) &&
                checkAssessmentPhoto() &&
                validateRequiredField(binding.presentCandidateDuringTraining) &&
                validateRequiredField(binding.remark)
    }

    private fun startLocationUpdates() {
        val condition = LocationHelper()
        condition.fetchLocation(this, object : LocationCallback {
            // The fix overwrites the previous coordinates, so the upload uses the latest fix.
            override fun onLocationReceived(lat: Double, lon: Double) {
                latitude = lat
                longitude = lon
            }

            override fun onLocationFailed(message: String) {
            }
        })
    }

    private fun bindBatch() {
        binding.includedLayout.setBatch(batch)
    }

    /**
     * Only the stored path and the visibility change; the preview ImageView keeps its old image
     * while hidden, until a new pick replaces it.
     */
    private fun clearCampusPhoto() {
        campusPhotoPath = ""

        binding.addCampusPhoto.visibility = View.VISIBLE
        binding.campusLayout.visibility = View.GONE
    }

    private fun clearAssessmentPhoto() {
        assessmentPhotoPath = ""

        binding.addCandidatesGroupPhotoDuringAssessment.visibility = View.VISIBLE
        binding.groupPhotoDuringAssessmentLayout.visibility = View.GONE
    }

    private fun clearTrainingPhoto() {
        trainingPhotoPath = ""

        binding.addCandidatesGroupPhotoDuringTraining.visibility = View.VISIBLE
        binding.groupPhotoDuringTrainingLayout.visibility = View.GONE
    }

    private fun setupViews() {
        startLocationUpdates()

        binding.addCampusPhoto.setOnClickListener(this)
        binding.addCandidatesGroupPhotoDuringTraining.setOnClickListener(this)
        binding.addCandidatesGroupPhotoDuringAssessment.setOnClickListener(this)
        binding.removeCampusPhoto.setOnClickListener(this)
        binding.removeGroupPhotoDuringTraining.setOnClickListener(this)
        binding.removeGroupPhotoDuringAssessment.setOnClickListener(this)
        binding.uploadData.setOnClickListener(this)
    }

    /**
     * Produces one ROOT element holding a single ROWS element whose attributes carry the batch id,
     * both counts, the remark, the coordinates, the user id (0 if unset) and the device id. If
     * serialization throws partway, the catch logs it and the partly written text in writer is
     * still returned.
     */
    fun buildXml(): String {
        val serializer = Xml.newSerializer()
        val writer = StringWriter()


        try {
            serializer.setOutput(writer)

            serializer.startTag("", "ROOT")

            serializer.startTag("", "ROWS")
            serializer.attribute("", "Batch_Id", batch.batchId)
            serializer.attribute("","Pres_Cand_Dur_Training",binding.presentCandidateDuringTraining.text.toString())
            serializer.attribute("","Pres_Cand_Dur_Assessment",binding.presentCandidateDuringAssessment.text.toString())
            serializer.attribute("","Remark",binding.remark.text.toString())
            // Doubles use Kotlin's default string form; for example, a fix of 23.25 writes
            // Latitude="23.25", and no fix writes 0.0.
            serializer.attribute("","Latitude","$latitude")
            serializer.attribute("","Longitude","$longitude")
            serializer.attribute("","Crud_By","${prefs.getInt("UserId", 0)}")
            serializer.attribute("","IMEI",deviceId)
            serializer.endTag("", "ROWS")

            serializer.endTag("", "ROOT")
            serializer.endDocument()

            val xml = writer.toString()
            Log.i("xml", xml)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return writer.toString()
    }

    /**
     * Returns before any request when validation fails, so the progress dialog is never shown in
     * that case.
     */
    fun uploadTrainingData() {
        if (!validateForm()) {
            return
        }

        val client = AsyncHttpClient()
        val params = RequestParams()

        try {
            val campus = File(campusPhotoPath)
            val training = File(trainingPhotoPath)
            val assessment = File(assessmentPhotoPath)

            // The XML goes as a plain text part named XMLString, alongside the three file parts in
            // the same multipart POST.
            params.put("XMLString",buildXml())

            // RequestParams.put with a File throws FileNotFoundException when the file is absent.
            // The catch swallows it, so any part after the failing one is left out and the request
            // is still sent.
            params.put("Campus_Photo", campus)
            params.put("Training_Photo", training)
            params.put("Assessment_Photo", assessment)

        } catch (_: Exception) {

        }

        // The dialog opens before the request starts, and both handlers hide it as their first
        // step, so it closes on every outcome.
        showProgressDialog(this, "Please wait...")

        client.setTimeout(60 * 1000)

        client.post(
            ApiUrls.insertImageForBatchTrainingUrl,
            params,
            object : TextHttpResponseHandler() {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    res: String?,
                    error: Throwable?
                ) {
                    hideProgressDialog()
                    try {

                        // A failure with no body falls back to the exception message, and then to
                        // an empty string.
                        showCustomDialog(
                            this@UploadTrainingPhotosActivity,
                            resources.getString(R.string.message_title),
                            res ?: error?.message ?: "",
                            0
                        )
                    } catch (_: Exception) {
                    }
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    res: String
                ) {
                    hideProgressDialog()

                    try {

                        // The match is case sensitive and looks anywhere in the body. Any reply
                        // containing SUCCESS counts as success; anything else is shown verbatim
                        // under FAIL.
                        if (res.contains("SUCCESS")) {
                            showCustomDialog(
                                this@UploadTrainingPhotosActivity,
                                "SUCCESS",
                                resources.getString(R.string.message_uploaded_successfully),
                                1
                            )
                        } else {
                            showCustomDialog(
                                this@UploadTrainingPhotosActivity,
                                "FAIL",
                                res,
                                0
                            )
                        }
                    } catch (_: Exception) {
                    }
                }
            })
    }

    /**
     * Data binding turns ids such as add_campus_photo into fields such as addCampusPhoto, so these
     * branches match the buttons registered in setupViews.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.removeCampusPhoto -> {
                clearCampusPhoto()
            }
            R.id.removeGroupPhotoDuringTraining -> {
                clearTrainingPhoto()
            }
            R.id.removeGroupPhotoDuringAssessment -> {
                clearAssessmentPhoto()
            }
            R.id.add_campus_photo -> {
                pickCampusPhoto()
            }
            R.id.add_candidates_group_photo_during_assessment -> {
                pickAssessmentPhoto()
            }
            R.id.add_candidates_group_photo_during_training -> {
                pickTrainingPhoto()
            }
            R.id.uploadData -> {
                // Connectivity is checked before validation, so an offline tap shows the network
                // message even when the form is incomplete.
                if (isWifiOrMobileConnected()) {
                    uploadTrainingData()
                } else {
                    SnackbarUtils.showMessage(contentView, R.string.message_net_connection)
                }
            }
        }
    }

    /**
     * These callbacks take the activity as a parameter and write its private fields directly. Each
     * sets the path first, then loads the preview and swaps the add button for the preview layout.
     */
    companion object {
        @JvmStatic
        private fun onCampusPhotoPicked(activity: UploadTrainingPhotosActivity, path: String) {
            activity.campusPhotoPath = path
            ImageUtils.loadImage(
                activity.applicationContext,
                activity.binding.campusPhoto,
                path
            )

            activity.binding.addCampusPhoto.visibility = View.GONE
            activity.binding.campusLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        private fun onAssessmentPhotoPicked(activity: UploadTrainingPhotosActivity, path: String) {
            activity.assessmentPhotoPath = path
            ImageUtils.loadImage(
                activity.applicationContext,
                activity.binding.groupAssessmentPhoto,
                path
            )

            activity.binding.addCandidatesGroupPhotoDuringAssessment.visibility = View.GONE
            activity.binding.groupPhotoDuringAssessmentLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        private fun onTrainingPhotoPicked(activity: UploadTrainingPhotosActivity, path: String) {
            activity.trainingPhotoPath = path
            ImageUtils.loadImage(
                activity.applicationContext,
                activity.binding.groupTrainingPhoto,
                path
            )

            activity.binding.addCandidatesGroupPhotoDuringTraining.visibility = View.GONE
            activity.binding.groupPhotoDuringTrainingLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_training_photos)
        // contentView has to be set before any snackbar appears, because the check functions and
        // the offline message pass it to SnackbarUtils.
        contentView = binding.root

        setupToolbar(false)

        batch = intent.getSerializableExtra("BATCH") as Batch

        bindBatch()
        // setupViews starts the location request, so a fix is sought once per activity creation,
        // not on every resume.
        setupViews()
    }
}
