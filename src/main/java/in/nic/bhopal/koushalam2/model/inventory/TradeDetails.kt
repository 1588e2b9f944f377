/*
 * Carries a server reply with result, message and a list of TradeData read from Data.
 */
package `in`.nic.bhopal.koushalam2.model.inventory

import com.google.gson.annotations.SerializedName

/**
 * Data starts as an empty list, so a reply without that key gives no trades.
 */
data class TradeDetails (
    @SerializedName("Result")
    var Result: String? = null,

    @SerializedName("Message")
    var Message: String? = null,

    @SerializedName("Data")
    var Data: ArrayList<TradeData> = ArrayList<TradeData>()
)
