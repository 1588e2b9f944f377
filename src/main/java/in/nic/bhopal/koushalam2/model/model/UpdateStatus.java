/*
 * Parses a reply holding two nested objects under the keys "Result" and "SuccessMsg". Gson leaves
 * either field null when its key is missing, so callers must check before calling methods on it.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.nic.bhopal.koushalam2.model.inventory.Result;

public class UpdateStatus {

    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("SuccessMsg")
    @Expose
    private SuccessMsg successMsg;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public SuccessMsg getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(SuccessMsg successMsg) {
        this.successMsg = successMsg;
    }
}
