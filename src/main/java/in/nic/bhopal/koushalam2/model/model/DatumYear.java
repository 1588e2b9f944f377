/*
 * Maps one year entry from JSON, an ID and a Years label. toString returns only the Years text, so
 * it returns null while Years is unset.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumYear{

  @Expose
  @SerializedName("ID")
  private Integer id;
  @Expose
  @SerializedName("Years")
  private String years;

  public Integer getId() {
    return this.id;
  }

  public String getYears() {
    return this.years;
  }

  public void setId(Integer num) {
    this.id = num;
  }

  public void setYears(String str) {
    this.years = str;
  }

  @Override
  public String toString() {
    return this.years;
  }
}
