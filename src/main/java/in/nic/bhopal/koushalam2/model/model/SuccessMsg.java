/*
 * Gson fills the one field from the reply's Message key; the class has no getter or setter.
 */
package in.nic.bhopal.koushalam2.model.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The message part of the UpdateStatusByCivilWorks reply.
 */
public class SuccessMsg {

    @SerializedName("Message")
    @Expose
    private String message;
}
