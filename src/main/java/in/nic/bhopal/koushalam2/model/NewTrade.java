package in.nic.bhopal.koushalam2.model;

import r5.a_2;
import r5.c_2;

public class NewTrade {
    @c_2("Trade_ID")
    @a_2
    private int id;
    @c_2("Trade_Name")
    @a_2
    private String name;
    /**
     * Unlike id and name, these carry no annotation; they default to 0 and false until set.
     */
    private int officeId;
    private boolean isNCVT;

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getOfficeId() {
        return officeId;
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
    public void setName(String name) {
        this.name = name;
    }
    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }

    /**
     * Returns the name directly, so a trade with no name yields null.
     */
    @Override
    public String toString() {
        return name;
    }
}
