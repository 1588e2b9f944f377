package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

public class CivilWorkDetails {

  /**
   * The list starts null, not empty, so getData can return null.
   */
  @a_2
  @c_2("Data")
  private List<DatumWD> data = null;
  @a_2
  @c_2("Result")
  private ResultWD result;

  public List<DatumWD> getData() {
    return this.data;
  }

  public ResultWD getResult() {
    return this.result;
  }

  public void setData(List<DatumWD> list) {
    this.data = list;
  }

  public void setResult(ResultWD resultWD) {
    this.result = resultWD;
  }
}
