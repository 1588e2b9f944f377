/*
 * Wraps a civil-works reply: Gson reads the Data array into DatumWD records and reads the Result
 * object alongside it. The data list stays null when the reply has no Data key.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class CivilWorkDetails {

  @Expose
  @SerializedName("Data")
  private List<DatumWD> data = null;
  @Expose
  @SerializedName("Result")
  private Result result;

  public List<DatumWD> getData() {
    return this.data;
  }

  public Result getResult() {
    return this.result;
  }

  public void setData(List<DatumWD> list) {
    this.data = list;
  }

  public void setResult(Result resultWD) {
    this.result = resultWD;
  }
}
