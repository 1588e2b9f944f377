/*
 * Shows the geotagged photos of one work in a two-column grid. onCreate binds the layout, reads
 * the work id from the launching intent and, only when a connection is reported, requests that
 * work's photos. The asynchronous callback then either builds the grid or shows a message. The
 * photos field is written by that callback and read by setupPhotoGrid, so the grid is built only
 * after a response arrives.
 */
package in.nic.bhopal.koushalam2.activity.civil_work;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import retrofit2.Response;
import retrofit2.Call;

import app.adapter.ImageDetailsAdapter;
import app.base.BaseActivity;
import app.databinding.RecyclerViewBinding;
import app.media.PreferenceHelper;
import app.network.ApiClient;
import app.network.ApiService;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.model.RowPhoto;
import in.nic.bhopal.koushalam2.model.model.WorkGeoTagPhotoByWorkID;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Callback;

public class ImageDetailsActivity extends BaseActivity implements View.OnClickListener {

    RecyclerViewBinding binding;
    /**
     * Taken from the "WORK_ID" intent extra; it is 0 when the extra is absent, and that 0 is still
     * sent in the request.
     */
    int workId;

    /**
     * Replaced wholesale by the response rows; the adapter is given this list when the grid is
     * built.
     */
    private List<RowPhoto> photos = new ArrayList<>();
    /**
     * Read from preferences with a default of 1 when nothing is stored.
     */
    int districtId;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
    
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this,R.layout.activity_image_details);

            initViews();

            // Without a connection no request is made, so the grid stays empty apart from the
            // toast.
            if (isWifiOrMobileConnected()) {

                loadPhotos();

            } else {
                Toast.makeText(this,  getString(R.string.message_net_connection),
                        Toast.LENGTH_SHORT).show();
            }


        }

    private void initViews() {
        binding.toolbar.imageView.setOnClickListener(this);
        workId = getIntent().getIntExtra("WORK_ID", 0);
        districtId=PreferenceHelper.getInt2(this, "DistrictId",1);
        Log.e("TAG","initial: WORK_ID "+workId);

    }

    /**
     *  load photos
     */
    private void loadPhotos() {

        // Both callbacks hide this dialog first, so it closes whether the call succeeds or fails.
        showProgressDialog(this, getString(R.string.please_wait));
        String description = "YOUR_API_TOKEN";
         String token=description;
        // The request runs asynchronously with the work id and token; Retrofit delivers the
        // callbacks on the main thread, which lets them touch views directly.
        ApiClient.getPlainClient().create(ApiService.class)
                .GetWorkGeoTagPhotoByWorkID(workId,token)
                .enqueue(new Callback<WorkGeoTagPhotoByWorkID>() {

                    @Override
                    public void onResponse(Call<WorkGeoTagPhotoByWorkID> call, Response<WorkGeoTagPhotoByWorkID> response) {

                        hideProgressDialog();
                        // The grid is built only when the body's result response is exactly
                        // "SUCCESS". A null body or any other value shows the no-image message. A
                        // success with a null or empty row list shows nothing at all.
                        if(response.body() != null && response.body().getResult().getResponse().equals("SUCCESS")){
                            photos = response.body().getRows();
                            if (photos != null && photos.size() > 0) {
                                setupPhotoGrid();

                            }
                        }else{
                            Toast.makeText(ImageDetailsActivity.this, R.string.no_image_uploaded,
                                    Toast.LENGTH_SHORT).show();
                        }



                    }

                    @Override
                    public void onFailure(Call<WorkGeoTagPhotoByWorkID> call, Throwable t) {
                        hideProgressDialog();
                        // The throwable's own message is shown, so the text depends on the network
                        // error raised.
                        Toast.makeText(ImageDetailsActivity.this, t.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void setupPhotoGrid() {
        // With a span count of 2, five photos, for example, fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        ImageDetailsAdapter imageDetailsAdapter = new ImageDetailsAdapter(photos, this);
        binding.recyclerView.setAdapter(imageDetailsAdapter);
    }
}
