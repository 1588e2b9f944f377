/*
 * One status choice, read from JSON or built in code, and displayed by its text. The alternate
 * names let a reply keyed ID, Id or id, and WorkStatus, Status or Name, fill the same two fields.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumWS {

  /**
   * Expose only matters to a Gson built to require it; a plain Gson reads these fields either way.
   */
  @Expose
  @SerializedName(value = "ID", alternate = {"Id", "id"})
  private int id;
  @Expose
  @SerializedName(value = "WorkStatus", alternate = {"Status", "Name"})
  private String name;

  public DatumWS(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return this.id;
  }

  /**
   * The spinner shows only the status text.
   */
  @Override
  public String toString() {
    return this.name;
  }
}
