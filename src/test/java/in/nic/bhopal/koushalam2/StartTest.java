package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import in.nic.bhopal.koushalam2.activity.DashboardActivity;

/** J01 start, J02 log in, J03 log out, J04 dashboard, J45 mock-location report. */
public class StartTest extends AppTest {

    @Test
    public void startReachesDashboard() {
        DashboardActivity dashboard = startDashboard();
        assertEquals("Login", ((TextView) dashboard.findViewById(R.id.btnLogin)).getText().toString());
    }

    @Test
    public void loginStoresRoleAndShowsLogout() {
        DashboardActivity dashboard = login("emp1", "emp@123");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
    }
}
