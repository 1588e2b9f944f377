/*
 * Holds one inventory item record that Gson fills from JSON keys named by @SerializedName. Every
 * field is nullable or has a default, so missing keys leave null or an empty columns list.
 */
package `in`.nic.bhopal.koushalam2.model.inventory

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, so the annotations decide the mapping, not
 * the names.
 */
data class ItemDetailsData (
    @SerializedName("GeneratedId")
    var GeneratedId: Int? = null,

    @SerializedName("Category")
    var Category: String? = null,

    @SerializedName("Item")
    var Item: String? = null,

    @SerializedName("Unique_Code")
    var UniqueCode: String? = null,

    @SerializedName("Institiute_Name")
    var InstitiuteName: String? = null,

    @SerializedName("Trade_Name")
    var TradeName: String? = null,

    @SerializedName("TO_Name")
    var TOName: String? = null,

    @SerializedName("TO_Id")
    var TOId: Int? = null,

    @SerializedName("columns")
    var columns: ArrayList<String> = ArrayList<String>()
)
