/*
 * Stores observation questions in msr_observation_questions, each tied to a module through
 * parent_id. getObservations reads one module's questions, saveObservations inserts a batch in a
 * single transaction, and clearObservations empties the table for all modules. Each method opens
 * and closes its own connection.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.Observation;

import java.util.ArrayList;
import java.util.List;

public class ObservationDao {

    public static ObservationDao instance = null;

    public static ObservationDao getInstance() {
        if(instance == null){
            instance = new ObservationDao();
        }
        return instance;
    }

    /**
     * For moduleID 4 the query ends in WHERE parent_id=4. No placeholder is added, so a module
     * with no questions gives an empty list.
     */
    public List<Observation> getObservations(Context context, int moduleID) {

        List<Observation> observations = new ArrayList<>();
        String selectQuery = "SELECT * FROM msr_observation_questions WHERE parent_id=" +
                moduleID;

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        Observation observation;

        if (cursor.moveToFirst()) {
            do {
                observation = new Observation(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("parent_id")),
                        cursor.getString(cursor.getColumnIndex("name")));
                observations.add(observation);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return observations;
    }

    public boolean saveObservations(Context context, List<Observation> observations) {

        boolean success = true;

        // The result is false only if an exception is thrown; a row that insert rejects returns -1
        // and does not count as a failure.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            // parent_id is written from each item, so one batch can hold questions for several
            // modules.
            for (Observation observation : observations) {
                values = new ContentValues();
                values.put("id", observation.getId());
                values.put("name", observation.getName());
                values.put("parent_id", observation
                        .getParentId());
                db.insert("msr_observation_questions", null, values);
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
     * Not scoped to a module: every module's questions are removed.
     */
    public void clearObservations(Context context){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from msr_observation_questions";
        db.execSQL(deleteQuery);
        db.close();
    }
}
