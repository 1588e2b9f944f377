package in.nic.bhopal.koushalam2.model.model;

import r5.a_2;
import r5.c_2;

/**
 * Pairs a ResultWD with a SuccessMsg. Either stays null when unset, so check before dereferencing.
 */
public class UpdateStatus {

    @c_2("Result")
    @a_2
    private ResultWD result;
    @c_2("SuccessMsg")
    @a_2
    private SuccessMsg successMsg;

    public ResultWD getResult() {
        return result;
    }

    public void setResult(ResultWD result) {
        this.result = result;
    }

    public SuccessMsg getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(SuccessMsg successMsg) {
        this.successMsg = successMsg;
    }
}
