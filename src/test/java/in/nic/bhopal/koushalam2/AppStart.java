/*
 * Goes through AppTest's start-up path and prints the screen text and the stored districts; its
 * only check is that the dashboard offers Login.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.DistrictDao;
import in.nic.bhopal.koushalam2.activity.DashboardActivity;
import in.nic.bhopal.koushalam2.model.District;

/**
 * Starts the app in its host: the stand-in portal server and SplashActivity under Robolectric, through to the
 * dashboard, and prints what the screen shows. Not part of the test suite; run it alone:
 * {@code mvn -B -o test -Dtest=AppStart}.
 */
public class AppStart extends AppTest {

    @Test
    public void showDashboard() {
        System.out.println("Portal server stand-in at " + SERVER.baseUrl());
        DashboardActivity dashboard = startDashboard();
        // Waits until the district table holds more than one row; the rows are filled from the
        // server after the dashboard has opened.
        waitUntil(() -> DistrictDao.getInstance().getDistricts(app()).size() > 1);
        // StartTest.texts collects the texts found under the window's root view into the given
        // list.
        List<String> shown = StartTest.texts(dashboard.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("Screen: " + dashboard.getClass().getSimpleName());
        for (String text : shown) {
            System.out.println("  | " + text.replace("\n", " "));
        }
        List<String> districts = new ArrayList<>();
        // Skips the first stored entry and collects the names of the rest.
        for (District d : DistrictDao.getInstance().getDistricts(app()).subList(1, DistrictDao.getInstance().getDistricts(app()).size())) {
            districts.add(d.getName());
        }
        System.out.println("Districts stored (Msr_districts): " + districts);
        assertTrue(shown.contains("Login"));
    }
}
