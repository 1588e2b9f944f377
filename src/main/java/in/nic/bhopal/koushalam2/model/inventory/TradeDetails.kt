package `in`.nic.bhopal.koushalam2.model.inventory

import r5.c_2

/**
 * Data starts as an empty list, so code can iterate it without a null check when no trades were
 * set.
 */
data class TradeDetails (
    @c_2("Result")
    var Result: String? = null,

    @c_2("Message")
    var Message: String? = null,

    @c_2("Data")
    var Data: ArrayList<TradeData> = ArrayList<TradeData>()
)
