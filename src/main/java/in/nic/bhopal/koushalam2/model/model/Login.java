/*
 * Wraps a login reply: Gson reads the Result and Rows objects into result and rows, and each stays
 * null when its key is absent. @Expose keeps both fields when Gson is set to skip unexposed
 * fields.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.nic.bhopal.koushalam2.model.inventory.Result;

public class Login{

  @Expose
  @SerializedName("Result")
  private Result result;
  @Expose
  @SerializedName("Rows")
  private RowsData rows;

  public Result getResult() {
    return this.result;
  }

  public RowsData getRows() {
    return this.rows;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  public void setRows(RowsData rows) {
    this.rows = rows;
  }
}
