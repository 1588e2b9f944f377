package `in`.nic.bhopal.koushalam2.model.inventory

import r5.c_2

/**
 * The flag fields and InsertDate are plain nullable strings, not booleans or dates. Callers must
 * compare their text themselves.
 */
data class TradeEmpData (
    @c_2("Id")
    var Id: Int? = null,

    @c_2("Unique_Code")
    var UniqueCode: String? = null,

    @c_2("Trade_Name")
    var TradeName: String? = null,

    @c_2("Model")
    var Model: String? = null,

    @c_2("Make")
    var Make: String? = null,

    @c_2("Serial_No")
    var SerialNo: String? = null,

    @c_2("Insert_Date")
    var InsertDate: String? = null,

    @c_2("Weather_Being_Used")
    var WeatherBeingUsed: String? = null,

    @c_2("Is_Mobile_Update")
    var IsMobileUpdate: String? = null,

    @c_2("Is_Update_On_Web")
    var IsUpdateOnWeb: String? = null,

    @c_2("Lock_from_Web")
    var LockFromWeb: String? = null,

    @c_2("Item_Name")
    var ItemName: String? = null,

    @c_2("ItemCategory")
    var ItemCategory: String? = null
)
