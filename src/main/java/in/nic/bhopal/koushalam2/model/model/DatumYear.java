package in.nic.bhopal.koushalam2.model.model;

import r5.a_2;
import r5.c_2;

public class DatumYear{

  @a_2
  @c_2("ID")
  private Integer id;
  @a_2
  @c_2("Years")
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

  /**
   * This returns only the years label, so it is null when years is unset. The id never appears in
   * the text.
   */
  @Override
  public String toString() {
    return this.years;
  }
}
