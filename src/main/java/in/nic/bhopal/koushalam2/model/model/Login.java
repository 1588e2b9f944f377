package in.nic.bhopal.koushalam2.model.model;

import r5.a_2;
import r5.c_2;

public class Login{

  @a_2
  @c_2("Result")
  private Result result;
  /**
   * This uses RowsData, while LoginData's field with the same "Rows" string uses Rows instead.
   */
  @a_2
  @c_2("Rows")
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
