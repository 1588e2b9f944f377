/*
 * Parses a photo-list reply: a "Result" object plus a "Rows" array whose elements each become a
 * RowPhoto. An empty JSON array gives an empty list, while a missing "Rows" key leaves the list
 * null.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class WorkGeoTagPhotoByWorkID {

    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("Rows")
    @Expose
    private List<RowPhoto> rows;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<RowPhoto> getRows() {
        return rows;
    }

    public void setRows(List<RowPhoto> rows) {
        this.rows = rows;
    }

}
