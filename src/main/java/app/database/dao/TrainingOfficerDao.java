/*
 * Holds training officers per office in Msr_training_officer, keyed by employee code.
 * getTrainingOfficers lists one office's officers behind a placeholder, saveTrainingOfficers
 * inserts a batch in one transaction, and clearTrainingOfficers deletes one office's rows. Every
 * method opens and closes its own connection.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.TrainingOfficer;

import java.util.ArrayList;
import java.util.List;

public class TrainingOfficerDao {

    public static TrainingOfficerDao instance = null;

    public static TrainingOfficerDao getInstance() {
        if(instance == null){
            instance = new TrainingOfficerDao();
        }
        return instance;
    }

    /**
     * For office 5 the query selects rows WHERE Office_ID=5.
     */
    public List<TrainingOfficer> getTrainingOfficers(Context context, int officeId) {
        String selectQuery = "SELECT * FROM Msr_training_officer WHERE Office_ID=" + officeId;

        List<TrainingOfficer> trainingOfficers = new ArrayList<>();

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        TrainingOfficer trainingOfficer;

        trainingOfficer = new TrainingOfficer();
        // The placeholder at index 0 has a null employee code and the name "Select", unlike the
        // other lists, whose placeholder id is 0.
        trainingOfficer.setEmpCode(null);
        trainingOfficer.setName("Select");
        trainingOfficers.add(trainingOfficer);

        if (cursor.moveToFirst()) {
            do {
                trainingOfficer = new TrainingOfficer();
                // The id column holds the employee code and is read as a string, which matches
                // saveTrainingOfficers writing getEmpCode into it.
                trainingOfficer.setEmpCode(cursor.getString(cursor.getColumnIndex("id")));
                trainingOfficer.setName(cursor.getString(cursor.getColumnIndex("name")));
                trainingOfficers.add(trainingOfficer);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return trainingOfficers;
    }

    public boolean saveTrainingOfficers(Context context, List<TrainingOfficer>
            trainingOfficers) {

        boolean success = true;

        // The result turns false only on an exception; a row that insert rejects returns -1 and is
        // not checked.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            for (TrainingOfficer trainingOfficer : trainingOfficers) {
                values = new ContentValues();
                values.put("id", trainingOfficer.getEmpCode());
                values.put("Office_ID", trainingOfficer
                        .getOfficeId());
                values.put("name", trainingOfficer.getName());
                db.insert("Msr_training_officer", null, values);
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
     * Scoped to one office, so other offices' officers stay in the table.
     */
    public void clearTrainingOfficers(Context context, int officeId){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from Msr_training_officer WHERE Office_ID=" + officeId;

        db.execSQL(deleteQuery);
        db.close();
    }
}
