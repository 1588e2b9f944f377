package in.nic.bhopal.koushalam2.model;

import r5.c_2;

public class Trade {
    @c_2("TradeID") public String tradeID;
    @c_2("TradeName") public String tradeName;
    @c_2("URL") public String url;
    /**
     * The seat count is a String, so it must be parsed before arithmetic.
     */
    @c_2("StandardSeats") public String seats;

}
