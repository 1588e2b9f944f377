package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

public class CivilWorkNotDetails {

  /**
   * The list starts null, not empty. Result uses the same ResultWD type as CivilWorkDetails; only
   * the row type differs.
   */
  @a_2
  @c_2("Data")
  private List<DatumWDNot> data = null;
  @a_2
  @c_2("Result")
  private ResultWD result;

  public List<DatumWDNot> getData() {
    return this.data;
  }

  public ResultWD getResult() {
    return this.result;
  }

  public void setData(List<DatumWDNot> list) {
    this.data = list;
  }

  public void setResult(ResultWD resultWD) {
    this.result = resultWD;
  }
}
