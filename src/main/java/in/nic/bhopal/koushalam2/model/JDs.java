/*
 * Holds an id and a name as two strings, each with a plain getter and setter and no validation.
 */
package in.nic.bhopal.koushalam2.model;

public class JDs {
    private String jdId, jdName;

    public String getJdId() {
        return jdId;
    }

    public String getJdName() {
        return jdName;
    }

    public void setJdId(String jdId) {
        this.jdId = jdId;
    }

    public void setJdName(String jdName) {
        this.jdName = jdName;
    }
}
