package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.SerializedName;
import in.nic.bhopal.koushalam2.model.inventory.Result;

/**
 * These fields carry only the SerializedName annotation, without the Expose that Login's fields also have. Both
 * fields read null until set.
 */
public class LoginData {
    @SerializedName("Result")
    private Result result;
    @SerializedName("Rows")
    private Rows rows;

    public Result getResult() {
        return result;
    }

    public Rows getRows() {
        return rows;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }
}
