package in.nic.bhopal.koushalam2.model.model;

import java.util.List;

import r5.a_2;
import r5.c_2;

/**
 * Pairs a ResultWD with the RowPhoto list. rows stays null when unset, which is different from an
 * empty list.
 */
public class WorkGeoTagPhotoByWorkID {

    @c_2("Result")
    @a_2
    private ResultWD result;
    @c_2("Rows")
    @a_2
    private List<RowPhoto> rows;

    public ResultWD getResult() {
        return result;
    }

    public void setResult(ResultWD result) {
        this.result = result;
    }

    public List<RowPhoto> getRows() {
        return rows;
    }

    public void setRows(List<RowPhoto> rows) {
        this.rows = rows;
    }

}
