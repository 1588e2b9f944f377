package `in`.nic.bhopal.koushalam2.model.inventory

import r5.c_2

/**
 * Every parameter has a default, so the class also gets a no-argument constructor. A field left
 * unset stays null, except columns, which starts as an empty list.
 */
data class ItemDetailsData (
    @c_2("GeneratedId")
    var GeneratedId: Int? = null,

    @c_2("Category")
    var Category: String? = null,

    @c_2("Item")
    var Item: String? = null,

    @c_2("Unique_Code")
    var UniqueCode: String? = null,

    @c_2("Institiute_Name")
    var InstitiuteName: String? = null,

    @c_2("Trade_Name")
    var TradeName: String? = null,

    @c_2("TO_Name")
    var TOName: String? = null,

    @c_2("TO_Id")
    var TOId: Int? = null,

    @c_2("columns")
    var columns: ArrayList<String> = ArrayList<String>()
)
