/*
 * Gson model for one trade. The seat count arrives as a String, so it must be parsed before use in
 * arithmetic.
 */
package in.nic.bhopal.koushalam2.model;

import com.google.gson.annotations.SerializedName;

public class Trade {
    @SerializedName("TradeID") public String tradeID;
    @SerializedName("TradeName") public String tradeName;
    @SerializedName("URL") public String url;
    @SerializedName("StandardSeats") public String seats;

}
