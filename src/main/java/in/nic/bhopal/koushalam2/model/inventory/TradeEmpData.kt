/*
 * Holds one equipment record for a trade, with item, model, make, serial number, insert date and
 * status flags. Gson maps each field from its JSON key, and each field is nullable.
 */
package `in`.nic.bhopal.koushalam2.model.inventory

import com.google.gson.annotations.SerializedName

/**
 * Status fields such as IsMobileUpdate, IsUpdateOnWeb and LockFromWeb stay strings, so callers
 * must compare the exact text sent. InsertDate is also kept as raw text, not a parsed date.
 */
data class TradeEmpData (
    @SerializedName("Id")
    var Id: Int? = null,

    @SerializedName("Unique_Code")
    var UniqueCode: String? = null,

    @SerializedName("Trade_Name")
    var TradeName: String? = null,

    @SerializedName("Model")
    var Model: String? = null,

    @SerializedName("Make")
    var Make: String? = null,

    @SerializedName("Serial_No")
    var SerialNo: String? = null,

    @SerializedName("Insert_Date")
    var InsertDate: String? = null,

    @SerializedName("Weather_Being_Used")
    var WeatherBeingUsed: String? = null,

    @SerializedName("Is_Mobile_Update")
    var IsMobileUpdate: String? = null,

    @SerializedName("Is_Update_On_Web")
    var IsUpdateOnWeb: String? = null,

    @SerializedName("Lock_from_Web")
    var LockFromWeb: String? = null,

    @SerializedName("Item_Name")
    var ItemName: String? = null,

    @SerializedName("ItemCategory")
    var ItemCategory: String? = null
)
