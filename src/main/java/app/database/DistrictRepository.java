package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.nic.bhopal.koushalam2.model.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictRepository {
    private static DistrictRepository instance = null;
    // Database helper object which will be responsible for
    // providing an opened database for read or write
    private SQLiteOpenHelper helper;
    // Database object which provides the access to read/write
    // data from/to database
    private SQLiteDatabase database;

    private DistrictRepository(Context context) {
        helper = new DataManagerDbHelper(context);
    }

    /**
     * One instance is shared; the context is used only on the first call and ignored afterwards.
     */
    public static DistrictRepository getInstance(Context context) {
        if (null == instance) {
            instance = new DistrictRepository(context);
        }

        return instance;
    }

    public void close() {
        if (null != database) {
            database.close();
        }
    }

    /**
     * Get list of districts belonging to a zone
     * @param zoneId
     */
    public List<District> getDistrictsByZone(int zoneId) {
        List<District> districts = new ArrayList<>();

        String selectQuery = "SELECT dId, dName FROM districts WHERE zoneId='" + zoneId + "'";
        // open() must have been called first, otherwise database is null here.
        Cursor cursor = database.rawQuery(selectQuery, null);
        // Looping through records and add to list
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            District zone = new District();
            // dId must hold digits; any other value throws NumberFormatException.
            zone.setId(Integer.parseInt(cursor.getString(0)));
            zone.setName(cursor.getString(1));
            districts.add(zone);
            cursor.moveToNext();
        }
        cursor.close();

        return districts;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }
}
