package in.nic.bhopal.koushalam2.model.model;

import r5.c_2;

/**
 * These fields carry only the c_2 annotation, without the a_2 that Login's fields also have. Both
 * fields read null until set.
 */
public class LoginData {
    @c_2("Result")
    private Result result;
    @c_2("Rows")
    private Rows rows;

    public Result getResult() {
        return result;
    }

    public Rows getRows() {
        return rows;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }
}
