/*
 * Wraps a reply with a Data array and a Result object, where each Data element is read as a
 * DatumWDNot record. A missing Data key leaves data null rather than empty.
 */
package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.nic.bhopal.koushalam2.model.inventory.Result;

public class CivilWorkNotDetails {

  @Expose
  @SerializedName("Data")
  private List<DatumWDNot> data = null;
  @Expose
  @SerializedName("Result")
  private Result result;

  public List<DatumWDNot> getData() {
    return this.data;
  }

  public Result getResult() {
    return this.result;
  }

  public void setData(List<DatumWDNot> list) {
    this.data = list;
  }

  public void setResult(Result resultWD) {
    this.result = resultWD;
  }
}
