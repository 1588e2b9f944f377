/*
 * Bean of five text fields (name, locality, image path, date of birth and message) with getters
 * and setters. The date of birth is kept as text, so any date arithmetic needs parsing by the
 * caller.
 */
package in.nic.bhopal.koushalam2.model;

public class KYC {
    private String name, locality, imgPath, dob, message;

    public String getDob() {
        return dob;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLocality() {
        return locality;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }
}
