/*
 * Shows an employee's inventory for one chosen trade. On creation it reads the employee and
 * institute ids from preferences and, if a network is available, asynchronously fetches the
 * employee's trades to fill a dropdown. Picking a trade stores its id in tradeId. Pressing the see
 * button sends institute, employee and trade ids in a second request. A successful reply binds its
 * first row to the layout and lists every row in a vertical RecyclerView, so a trade has to be
 * picked before the button is pressed.
 */
package in.nic.bhopal.koushalam2.activity.inventory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.adapter.TradeInventoryAdapter;
import app.base.BaseActivity;
import app.databinding.TradeEmpBinding;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.inventory.TradeData;
import in.nic.bhopal.koushalam2.model.inventory.TradeDetails;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpData;
import in.nic.bhopal.koushalam2.model.inventory.TradeEmpWiseInventory;

import java.util.ArrayList;

public final class ViewMyInventory extends BaseActivity implements View.OnClickListener {

    private TradeEmpBinding binding;
    /**
     * employeeId and instituteId come from preferences and fall back to 0 when a key is absent;
     * tradeId stays 0 until a trade is picked.
     */
    private int employeeId, instituteId,tradeId;
    private ArrayList<TradeData> tradeList;
    private ArrayList<TradeEmpData> tradeEmpList;
    /**
     * Holds the first row of the last non-empty successful inventory reply, bound to the layout.
     */
    private TradeEmpData itemData;
    private final String tag = "ViewMyInventory";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (TradeEmpBinding) DataBindingUtil.setContentView(this, R.layout.activity_view_my_inventory);

        // loadTradeDetails sends employeeId, so initData must run first or the trade request would
        // carry 0.
        initData();

        if (isWifiOrMobileConnected()) {
            loadTradeDetails();
            // The pick listener is only attached when online at start; offline, picking a trade
            // leaves tradeId at 0.
            setupTradeSpinner();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }
    }

    private void initData() {
        binding.listContent.imageView.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        employeeId = prefs.getInt("EmployeeID", 0);
        instituteId = prefs.getInt("InstituteId", 0);
    }

    /**
     * Fills the trade dropdown with the trades; a pick reads its trade from the dropdown's adapter.
     */
    public void setAutoCompleteList(MaterialAutoCompleteTextView view, ArrayList<TradeData> trades) {
        // ArrayAdapter renders each item with its toString() value.
        view.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, trades));
    }

    private void setupTradeSpinner() {
        binding.autoCompleteText.setOnItemClickListener((parent, view, position, id) -> {
            // The picked row is read from the dropdown's adapter, so a filtered position still
            // maps to the trade that was shown.
            Integer sanTradeId = ((TradeData) binding.autoCompleteText.getAdapter().getItem(position)).getSanTradeId();

            // loadTradeEmpInventory reads this on the next button press; a later pick overwrites
            // it.
            tradeId = sanTradeId;
            Log.e("TAG", "setSpinnerData:tradeId " + sanTradeId);
        });
    }

    private void loadTradeEmpInventory() {
        showProgressDialog(this, getString(R.string.pleaseWait));
        ApiService apiService = ApiClient.getApiClient().create(ApiService.class);
        Log.e(tag, "getApi: tradeId-----" + tradeId);
        Log.e(tag, "getApi: InstituteId-----" + instituteId);
        Log.e(tag, "getApi: EmployeeID-----" + employeeId);
        // The request carries whatever tradeId holds when the button is pressed, 0 if nothing was
        // picked.
        Call<TradeEmpWiseInventory> tradeEmpCall = apiService.getTradeEmpWiseInventory(instituteId, employeeId, tradeId);
        tradeEmpCall.enqueue(new Callback<TradeEmpWiseInventory>() {
            @Override
            public void onResponse(Call<TradeEmpWiseInventory> tradeEmpWiseInventoryCall, Response<TradeEmpWiseInventory> response) {
                Log.e(tag, "onResponse: response" + response.body());

                // Hidden before any branch, so the progress dialog closes whether the body is null
                // or filled.
                hideProgressDialog();

                if (response.body() == null) {
                    showCustomDialog(ViewMyInventory.this, getString(R.string.alert), "No data Found", 1);
                    return;
                }

                String result = response.body().getResult();
                String message = response.body().getMessage();

                Log.e(tag, "onResponse: result" + result);
                if ("SUCCESS".equals(result)) {
                    tradeEmpList = response.body().getData();
                    // An empty success list changes nothing, so rows from an earlier trade stay on
                    // screen.
                    if (!tradeEmpList.isEmpty()) {
                        itemData = tradeEmpList.get(0);
                        // Only the first row feeds the bound layout fields, while
                        // setupRecyclerView receives the whole list.
                        binding.setTradeEmp(itemData);
                        setupRecyclerView();
                    }
                } else {
                    // A non-success reply shows the same "result message" text twice, as a toast
                    // and as a dialog.
                    Toast.makeText(ViewMyInventory.this, result + " " + message, Toast.LENGTH_SHORT).show();
                    showCustomDialog(ViewMyInventory.this, getString(R.string.alert), result + " " + message, 0);
                }
            }

            @Override
            public void onFailure(Call<TradeEmpWiseInventory> tradeEmpWiseInventoryCall, Throwable th) {
                hideProgressDialog();
                Log.e(tag, "onFailure: " + th.getMessage());
                showCustomDialog(ViewMyInventory.this, getString(R.string.alert), "No data Found", 1);
            }
        });
    }

    private void loadTradeDetails() {
        prefs.getInt("UserId", 0);
        Log.e(tag, "getData: EmployeeID" + employeeId);
        ApiService apiService = ApiClient.getApiClient().create(ApiService.class);
        Call<TradeDetails> tradeCall = apiService.getTradesByEmployeeId(employeeId);
        tradeCall.enqueue(new Callback<TradeDetails>() {
            @Override
            public void onResponse(Call<TradeDetails> tradeCall, Response<TradeDetails> response) {
                // Any status other than 200 is ignored without a message, leaving the dropdown
                // unfilled.
                if (response.code() == 200) {
                    String result = response.body().getResult();
                    String message = response.body().getMessage();
                    if ("SUCCESS".equals(result)) {
                        tradeList = response.body().getData();
                        // An empty trade list also leaves the dropdown unfilled with no message to
                        // the user.
                        if (tradeList.size() > 0) {
                            setAutoCompleteList(binding.autoCompleteText, tradeList);
                        }
                    } else {
                        showCustomDialog(ViewMyInventory.this, getString(R.string.alert), message, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<TradeDetails> tradeCall, Throwable th) {
                // Unlike the inventory load, a failed trade fetch shows only a short toast with
                // the error text.
                Toast.makeText(ViewMyInventory.this, th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only btnSee and imgBack act; a click from any other id returns with no effect.
        if (id != R.id.btnSee) {
            if (id == R.id.imgBack) {
                finish();
                return;
            }
            return;
        }
        // Connectivity is checked again on each press, because the state at onCreate may no longer
        // hold.
        if (isWifiOrMobileConnected()) {
            loadTradeEmpInventory();
        } else {
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }


    }

    private void setupRecyclerView(){

        Context context = getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        linearLayoutManager.setOrientation(1);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Each successful load builds a new adapter that replaces the previous one instead of
        // updating it.
        TradeInventoryAdapter tradeInventoryAdapter = new TradeInventoryAdapter(ViewMyInventory.this, tradeEmpList);
        binding.recyclerView.setAdapter(tradeInventoryAdapter);
    }
}
