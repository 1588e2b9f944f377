/*
 * A mutable holder for one activity type: an int id, a name and the diaryActivity flag, filled
 * through setters. It defines no toString or equality of its own.
 */
package in.nic.bhopal.koushalam2.model;

/**
 * A diary activity type, a row of the Activities table (activityId, activityName, isDA).
 */
public class MyActivity {

    private int activityId;
    private String activityName;
    private boolean diaryActivity;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isDiaryActivity() {
        return diaryActivity;
    }

    public void setDiaryActivity(boolean diaryActivity) {
        this.diaryActivity = diaryActivity;
    }
}
