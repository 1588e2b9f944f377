/*
 * Shows one batch's assessment photos fetched from the server, along with the candidate counts
 * recorded with them. onCreate reads the Batch from the intent extra. Each onResume calls refresh,
 * which binds the batch header and requests the photos using the user id from prefs and the batch
 * id. A reply containing FAIL in any letter case is shown in an alert, and any other reply goes to
 * populateRows, which parses the rows, attaches the image grid and fills both counts. Tapping an
 * image opens a popup whose URL is built from that photo's id.
 */
package `in`.nic.bhopal.koushalam2.activity.trainings

import ui.adapter.ImageAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.BatchListBinding
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import `in`.nic.bhopal.koushalam2.R
import app.model.AssessmentPhoto
import app.model.Batch
import org.json.JSONArray
import app.media.AlertDialogHelper
import app.media.ApiUrls
import app.media.ImageUtils
import app.media.ListType
import java.util.Locale

class InspectedBatchPhotosActivity : BaseActivity(), ImageAdapter.OnImageClickListener {
    lateinit var binding: BatchListBinding

    lateinit var batch: Batch

    private fun fetchBatchPhotos() {
        val client = AsyncHttpClient()
        val params = RequestParams()
        // A missing UserId preference sends 0 as TSPID.
        params.put("TSPID", prefs.getInt("UserId", 0))
        params.put("BatchId", batch.batchId)

        client.setTimeout(30 * 1000)

        client.get(
            ApiUrls.assessmentPhotosByTspIdBatchIdUrl,
            params,
            object : TextHttpResponseHandler() {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    res: String?,
                    error: Throwable?
                ) {

                    AlertDialogHelper.showAlertDialog(
                        this@InspectedBatchPhotosActivity,
                        "FAIL",
                        res ?: error?.message.orEmpty(),
                        1
                    )
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    res: String
                ) {
                    // Upper-casing makes the check match fail, Fail or FAIL anywhere in the body,
                    // including inside otherwise valid JSON text.
                    val r = res.uppercase(Locale.getDefault())

                    if (r.contains("FAIL"))
                        try {
                            AlertDialogHelper.showAlertDialog(
                                this@InspectedBatchPhotosActivity,
                                "FAIL",
                                res,
                                1
                            )
                        } catch (_: Exception) {
                        }
                    else {
                        populateRows(res)
                    }
                }
            })
    }

    private fun refresh() {
        binding.batchItem.setBatch(batch)
        fetchBatchPhotos()
    }

    /**
     * Expects a JSON array whose first object holds a Rows string, which is itself JSON for a list
     * of AssessmentPhoto. An empty array or a missing Rows key throws and lands in the catch,
     * leaving the previous adapter and counts in place.
     */
    private fun populateRows(res: String?) {
        if (res == null)
            return

        try {
            val array = JSONArray(res)
            val obj = array.getJSONObject(0)
            val string = obj.getString("Rows")

            val list = ListType.fromJsonList(
                string,
                AssessmentPhoto::class.java
            )
            val adapter =
                ImageAdapter(
                    list,
                    this
                )
            adapter.listener = this
            binding.recyclerView.adapter = adapter

            // first() throws NoSuchElementException when no photo has type 2 (or type 3 below). By
            // then the adapter is already attached, so the images still show but neither count is
            // set.
            val duringTraining = list.filter {
                it.photoTypeId == 2
            }.first()

            val duringAssessment = list.filter {
                it.photoTypeId == 3
            }.first()

            binding.setPresentDuringTraining("${duringTraining.presCandidates}")
            binding.setPresentDuringAssessment("${duringAssessment.presCandidates}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The popup URL is the base URL with the photo id appended as text; for example, id 57 gives
     * the base followed by 57.
     */
    override fun onImageClick(photo: AssessmentPhoto?) {
        ImageUtils.showImagePopup(
            this,
            ApiUrls.trainingImageByBidTspIdUrl + photo?.photoId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspected_batch_photos)

        setupToolbar(false)

        // The cast throws if the extra is missing or is not a Batch, so this screen must be
        // started with a Batch under BATCH.
        batch = intent.getSerializableExtra("BATCH") as Batch
    }

    /**
     * Calling refresh here rather than in onCreate refetches the photos every time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }
}
