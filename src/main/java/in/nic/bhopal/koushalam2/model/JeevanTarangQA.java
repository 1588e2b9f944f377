/*
 * Records one question result: an entry id, the question id and a boolean status.
 */
package in.nic.bhopal.koushalam2.model;

public class JeevanTarangQA {
    private int id;
    private int questionId;
    private boolean status;

    /**
     * This is the only constructor, so every instance starts with all three values given. Setters
     * can change them later.
     */
    public JeevanTarangQA(int id, int questionId, boolean status) {
        this.id = id;
        this.questionId = questionId;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
