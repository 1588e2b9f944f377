/*
 * Gson fills both fields from the Result and Data keys. The data field has no starting value, so
 * it stays null when the reply has no Data key.
 */
package in.nic.bhopal.koushalam2.model.inventory;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of ItemDetailsbyId: a result whose response is "SUCCESS" or not, and the item rows.
 */
public class itemDetails {

    @SerializedName("Result")
    private Result result;
    @SerializedName("Data")
    private List<ItemDetailsData> data;

    public Result getResult() {
        return result;
    }

    public List<ItemDetailsData> getData() {
        return data;
    }
}
