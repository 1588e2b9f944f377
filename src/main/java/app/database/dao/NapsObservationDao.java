/*
 * Keeps a local copy of id/name observation entries in the NAPS_Observations table. Reads return
 * table rows only, with no placeholder, so an empty table yields an empty list. Writes insert in
 * one transaction, and clearNapsObservations wipes the table. Each call opens and closes its own
 * connection.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.NAPSObservation;

import java.util.ArrayList;
import java.util.List;

public class NapsObservationDao {

    /**
     * Set lazily on the first getInstance call and then reused.
     */
    public static NapsObservationDao instance = null;

    public static NapsObservationDao getInstance() {
        if(instance == null){
            instance = new NapsObservationDao();
        }
        return instance;
    }

    public List<NAPSObservation> getNapsObservations(Context context) {

        List<NAPSObservation> observations = new ArrayList<>();
        String selectQuery = "SELECT * FROM NAPS_Observations";

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        NAPSObservation observation;

        // moveToFirst returns false on an empty result, which skips the loop and leaves the
        // returned list empty.
        if (cursor.moveToFirst()) {
            do {
                observation = new NAPSObservation(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")));
                observations.add(observation);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return observations;
    }

    public boolean saveNapsObservations(Context context, List<NAPSObservation> observations) {

        boolean success = true;

        // Returns false only when an exception escapes; for example, a null list makes the for
        // loop throw, and the method reports false. Inserts that fail return -1 without affecting
        // the result.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            for (NAPSObservation observation : observations) {
                values = new ContentValues();
                values.put("id", observation.getId());
                values.put("name", observation.getName());
                db.insert("NAPS_Observations", null, values);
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
     * Deletes every row; calling it before saving a fresh list keeps the old entries from sitting
     * alongside the new ones.
     */
    public void clearNapsObservations(Context context){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from NAPS_Observations";
        db.execSQL(deleteQuery);
        db.close();
    }
}
