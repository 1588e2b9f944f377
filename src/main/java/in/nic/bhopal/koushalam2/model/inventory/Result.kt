package `in`.nic.bhopal.koushalam2.model.inventory

import r5.c_2

/**
 * The only field is nullable, so an instance with no response set holds null rather than an empty
 * string.
 */
data class Result (

    @c_2("response")
    var response: String? = null
)
