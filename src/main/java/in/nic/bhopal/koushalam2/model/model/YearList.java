package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

/**
 * Pairs a ResultWD with a DatumYear list. data stays null when unset, which differs from an empty
 * list.
 */
public class YearList {

    @c_2("Data")
    @a_2
    private List<DatumYear> data;
    @c_2("Result")
    @a_2
    private ResultWD result;

    public List<DatumYear> getData() {
        return data;
    }

    public void setData(List<DatumYear> data) {
        this.data = data;
    }

    public ResultWD getResult() {
        return result;
    }

    public void setResult(ResultWD result) {
        this.result = result;
    }

}
