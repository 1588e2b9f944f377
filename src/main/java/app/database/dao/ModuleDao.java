/*
 * Stores and lists module id/name pairs in Msr_Module, opening and closing a fresh database
 * connection inside each call. Lists come back with a leading placeholder, and saves append rows
 * in one transaction. clearModules empties the table, so a save that follows it replaces the
 * contents.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.Module;

import java.util.ArrayList;
import java.util.List;

public class ModuleDao {

    /**
     * Created on the first getInstance call; it holds no data.
     */
    public static ModuleDao instance = null;

    public static ModuleDao getInstance() {
        if(instance == null){
            instance = new ModuleDao();
        }
        return instance;
    }

    public List<Module> getModules(Context context) {

        List<Module> modules = new ArrayList<>();
        String selectQuery = "SELECT * FROM Msr_Module";

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // The placeholder with id 0 and name "Select" sits at index 0, so an empty table still
        // yields a one-element list.
        Module module = new Module(0, "Select");
        modules.add(module);

        if (cursor.moveToFirst()) {
            do {

                module = new Module(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")));
                modules.add(module);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return modules;
    }

    public boolean saveModules(Context context, List<Module> modules) {

        boolean success = true;

        // Success means no exception was thrown; a row that insert rejects returns -1 and leaves
        // the result true. Without setTransactionSuccessful before endTransaction, the whole batch
        // would be rolled back.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            for (Module module : modules) {
                values = new ContentValues();
                values.put("id", module.getId());
                values.put("name", module.getName());
                db.insert("Msr_Module", null, values);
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
     * Removes all rows, for every module.
     */
    public void clearModules(Context context){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from Msr_Module";
        db.execSQL(deleteQuery);
        db.close();
    }
}
