/*
 * Parses a reply made of a "Data" array, each element read as a DatumWS, plus a "Result" object. A
 * missing key leaves its field null, and an empty array yields an empty list.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class WorkStatus {

    @SerializedName("Data")
    @Expose
    private List<DatumWS> data;
    @SerializedName("Result")
    @Expose
    private Result result;

    public List<DatumWS> getData() {
        return data;
    }

    public void setData(List<DatumWS> data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
