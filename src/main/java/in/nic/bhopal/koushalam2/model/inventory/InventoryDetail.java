/*
 * Holds one inventory item's descriptive strings and a locked flag as a mutable bean whose
 * accessors only read or write single fields.
 */
package in.nic.bhopal.koushalam2.model.inventory;

public class InventoryDetail {
  /**
   * All eight strings start null, and GeneratedId and TO_Id have accessors but are left out of
   * toString.
   */
  private String Category, Item, Unique_Code, Institiute_Name, Trade_Name, GeneratedId, TO_Id,TO_Name;
  private boolean isLocked;

  public String getTO_Name() {
    return TO_Name;
  }

  public void setTO_Name(String TO_Name) {
    this.TO_Name = TO_Name;
  }

  public String getCategory() {
    return this.Category;
  }

  public String getGeneratedId() {
    return this.GeneratedId;
  }

  public String getInstitiute_Name() {
    return this.Institiute_Name;
  }

  public String getItem() {
    return this.Item;
  }

  public String getTO_Id() {
    return this.TO_Id;
  }

  public String getTrade_Name() {
    return this.Trade_Name;
  }

  public String getUnique_Code() {
    return this.Unique_Code;
  }

  public boolean isLocked() {
    return this.isLocked;
  }

  public void setCategory(String str) {
    this.Category = str;
  }

  public void setGeneratedId(String str) {
    this.GeneratedId = str;
  }

  public void setInstitiute_Name(String str) {
    this.Institiute_Name = str;
  }

  public void setItem(String str) {
    this.Item = str;
  }

  public void setLocked(boolean locked) {
    this.isLocked = locked;
  }

  public void setTO_Id(String str) {
    this.TO_Id = str;
  }

  public void setTrade_Name(String str) {
    this.Trade_Name = str;
  }

  public void setUnique_Code(String str) {
    this.Unique_Code = str;
  }

  @Override
  public String toString() {
    // Builds a multi-line label: a header line, then one line per shown field. For example, a
    // Category of Tools gives the line " Category- Tools", and a null field prints as the text
    // null.
    return "InventoryDetail \n Category- " + this.Category + "\n Item- " + this.Item + "\n Unique Code- " + this.Unique_Code + "\n Institiute Name- " + this.Institiute_Name + "\n Trade Name- " + this.Trade_Name  + "\n TO Name- " + this.TO_Name;
  }
}
