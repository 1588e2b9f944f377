/*
 * Gson maps the capitalised keys Result, Message and Data onto these fields, and the getters read
 * them back.
 */
package in.nic.bhopal.koushalam2.model.inventory;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Trade_Emp_WiseInventoryList: a result text, a message and the employee's items.
 */
public class TradeEmpWiseInventory {

    @SerializedName("Result")
    private String result;
    @SerializedName("Message")
    private String message;
    /**
     * Starts as an empty list, so a reply without a Data key gives an empty list rather than null.
     */
    @SerializedName("Data")
    private ArrayList<TradeEmpData> data = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TradeEmpData> getData() {
        return data;
    }
}
