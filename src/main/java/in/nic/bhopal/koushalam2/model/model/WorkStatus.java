package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

/**
 * Pairs a ResultWD with a DatumWS list. data stays null when unset, not empty.
 */
public class WorkStatus {

    @c_2("Data")
    @a_2
    private List<DatumWS> data;
    @c_2("Result")
    @a_2
    private ResultWD result;

    public List<DatumWS> getData() {
        return data;
    }

    public void setData(List<DatumWS> data) {
        this.data = data;
    }

    public ResultWD getResult() {
        return result;
    }

    public void setResult(ResultWD result) {
        this.result = result;
    }
}
