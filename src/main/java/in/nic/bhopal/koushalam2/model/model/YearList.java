/*
 * Parses a reply with a "Data" array of DatumYear elements and a "Result" object. Callers should
 * expect null for either field when its key is absent, and an empty list when the array has no
 * entries.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class YearList {

    @SerializedName("Data")
    @Expose
    private List<DatumYear> data;
    @SerializedName("Result")
    @Expose
    private Result result;

    public List<DatumYear> getData() {
        return data;
    }

    public void setData(List<DatumYear> data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
