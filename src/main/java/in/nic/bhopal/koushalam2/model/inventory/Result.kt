/*
 * Wraps a single response string read from the JSON key response.
 */
package `in`.nic.bhopal.koushalam2.model.inventory

import com.google.gson.annotations.SerializedName

data class Result (

    @SerializedName("response")
    var response: String? = null
)
