/*
 * Unit entry with a JSON-mapped unit number, plus office, trade and flag fields set through
 * setters.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Unit {
    @SerializedName("Unit")
    @Expose
    private int id;
    private int officeId;
    private int tradeId;
    private boolean isNCVT;

    public int getId() {
        return id;
    }

    public int getOfficeId() {
        return officeId;
    }

    public int getTradeId() {
        return tradeId;
    }

    public boolean isNCVT() {
        return isNCVT;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNCVT(boolean NCVT) {
        isNCVT = NCVT;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    @Override
    public String toString() {
        // An id of 0, the default, renders as Select, so an unset unit can serve as a prompt
        // entry. An id of 5 renders as "5".
        if(id == 0) {
            return "Select";
        }
        return "" + id;
    }
}
