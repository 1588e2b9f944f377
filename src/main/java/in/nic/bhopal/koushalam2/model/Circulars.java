/*
 * Bean for one circular entry with five text fields, each with a getter and a setter and no
 * validation. Every field is null until set.
 */
package in.nic.bhopal.koushalam2.model;

public class Circulars {
    private String displayName;
    /**
     * Held as a String, so any counting or sorting by it needs parsing first. Compared as text,
     * "10" sorts before "9".
     */
    private String hits;
    private String subject;
    private String uploadDate;
    private String url;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
