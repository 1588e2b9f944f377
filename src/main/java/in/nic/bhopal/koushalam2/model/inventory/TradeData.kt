package `in`.nic.bhopal.koushalam2.model.inventory

import r5.c_2

data class TradeData (
    @c_2("SanTradeId")
    var SanTradeId: Int? = null,

    @c_2("Trade")
    var Trade: String? = null
){
    /**
     * The generated data-class toString is replaced with just the trade text. A null Trade prints
     * as "null", and the call never throws.
     */
    override fun toString(): String {
        return ""+Trade
    }
}
