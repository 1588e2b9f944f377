/*
 * Holds one trade id and trade name pair parsed from JSON.
 */
package `in`.nic.bhopal.koushalam2.model.inventory

import com.google.gson.annotations.SerializedName

data class TradeData (
    @SerializedName("SanTradeId")
    var SanTradeId: Int? = null,

    @SerializedName("Trade")
    var Trade: String? = null
){
    /**
     * Shows only the trade name; a null Trade becomes the text null.
     */
    override fun toString(): String {
        return ""+Trade
    }
}
