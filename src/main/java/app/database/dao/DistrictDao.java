/*
 * Reads and writes district id/name rows in the Msr_districts table of the InspectionDbHelper
 * database. Every method opens its own helper and writable connection and closes it before
 * returning, so calls share no connection state, and the DAO object itself holds none. Because
 * saveDistricts only inserts, a refresh is clearDistricts followed by saveDistricts.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictDao {

    /**
     * Filled lazily by getInstance and reused after that; it is public, so callers can also
     * replace or reset it.
     */
    public static DistrictDao instance = null;

    public static DistrictDao getInstance() {
        if(instance == null){
            instance = new DistrictDao();
        }
        return instance;
    }

    /**
     * Returns the first row whose id matches, or null when none does; for id 7 the query becomes
     * SELECT * FROM Msr_districts WHERE id=7.
     */
    public District getDistrict(Context context, int districtId) {
        String selectQuery = "SELECT * FROM Msr_districts WHERE id=" + districtId;

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        District district = null;

        if (cursor.moveToFirst()) {
            district = new District();
            district.setId(cursor.getInt(cursor.getColumnIndex("id")));
            district.setName(cursor.getString(cursor.getColumnIndex("name")));
        }

        cursor.close();
        db.close();

        return district;
    }

    public List<District> getDistricts(Context context) {

        List<District> districts = new ArrayList<>();
        String selectQuery = "SELECT * FROM Msr_districts";

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // Index 0 always holds a placeholder with id 0 and name "Select District", so the list is
        // never empty and table rows start at index 1.
        District district = new District();
        district.setId(0);
        district.setName("Select District");
        districts.add(district);

        if (cursor.moveToFirst()) {
            do {
                district = new District();
                district.setId(cursor.getInt(cursor.getColumnIndex("id")));
                district.setName(cursor.getString(cursor.getColumnIndex("name")));
                districts.add(district);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return districts;
    }

    public boolean saveDistricts(Context context, List<District> districts) {

        boolean success = true;

        // All inserts run in one transaction that commits only once setTransactionSuccessful is
        // reached. Any exception, including one thrown while opening the database, makes the
        // method return false. insert reports a rejected row by returning -1 rather than throwing,
        // and that value is not checked.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            for (District district : districts) {
                values = new ContentValues();
                values.put("id", district.getId());
                values.put("name", district.getName());
                db.insert("Msr_districts", null, values);
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            db.close();
        } catch (Exception ex) {
            success = false;
        }

        return success;
    }

    /**
     * Deletes every row in the table, with no filter.
     */
    public void clearDistricts(Context context){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from Msr_districts";
        db.execSQL(deleteQuery);
        db.close();
    }
}
