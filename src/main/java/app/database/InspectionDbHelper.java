/*
 * Keeps inspection records, activity lists and a tree of screen buttons in a local SQLite database
 * named inspectionManager at schema version 6. onCreate builds every table, and onUpgrade adds
 * only the tables a given older version lacks. Each method gets its own handle through
 * getWritableDatabase, which the helper opens on first use. The insert and delete methods close
 * that handle when they finish, while the query and update methods leave it open. Inspection rows
 * are written with an isUploaded flag, read back while it is '0', then set to '1' by row id. Most
 * readers use column positions, so the column order in onCreate has to be kept.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.nic.bhopal.koushalam2.model.DynamicFunction;
import in.nic.bhopal.koushalam2.model.Inspection;
import in.nic.bhopal.koushalam2.model.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class InspectionDbHelper extends SQLiteOpenHelper {
    /**
     * Column-name constants are used only to build the dynamicFunctions and Kyc tables; the insert
     * and query methods spell the same names as literals, so renaming a constant here without
     * changing those literals breaks them.
     */
    private final String screenIdColumn = "screenId";
    private final String parentScreenIdColumn = "pScreenId";
    private final String urlColumn = "url";
    private final String captionColumn = "caption";
    private final String aadharNumberColumn = "AadharNumber";
    private final String kycDetailsColumn = "KycDetails";




    /**
     * Opens or creates the database named inspectionManager at version 6; raising this number
     * makes the platform call onUpgrade with the version already on the device.
     */
    public InspectionDbHelper(Context context) {
        super(context, "inspectionManager", null, 6);
    }


    /**
     * Get list of pending inspections of an institute which are yet not uploaded
     */
    public ArrayList<Inspection> getUnuploadedInspections(String instituteId) {
        // Column indexes below follow the Inspections column order from onCreate: 0 id, 1
        // inspectionId, and so on up to 14 crudBy.
        ArrayList<Inspection> InspectionList = new ArrayList<>();

// Select All Query
        String selectQuery = "SELECT  * FROM Inspections WHERE instituteId=? AND isUploaded = '0'";

        SQLiteDatabase db = this.getWritableDatabase();
        // The institute id is bound as a parameter; only rows whose isUploaded is still the text
        // '0' are returned.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(instituteId)});

// looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Inspection inspection = new Inspection();
                inspection.setRecordId(cursor.getInt(0));
                inspection.setInspectionId(cursor.getString(1));
                inspection.setInstituteId(cursor.getString(2));
                inspection.setInstituteName(cursor.getString(3));
                inspection.setIsUploaded(cursor.getString(4));
                inspection.setImgPath(cursor.getString(5));
                inspection.setImgExt(cursor.getString(6));
                inspection.setLatitude(cursor.getString(7));
                inspection.setLongitude(cursor.getString(8));
                // zoneId is stored as TEXT and parsed here, so a null or non-numeric value throws
                // NumberFormatException and ends the whole read.
                inspection.setZoneId(Integer.parseInt(cursor.getString(9)));
                inspection.setInsOfficerId(cursor.getString(10));
                inspection.setInsDate(cursor.getString(11));
                inspection.setImageId(cursor.getString(12));
                inspection.setImageName(cursor.getString(13));
                inspection.setCrudBy(cursor.getString(14));

// Adding inspection to list
                InspectionList.add(inspection);
            } while (cursor.moveToNext());
        }

        // Returns an empty list when the institute has no pending rows.
        return InspectionList;
    }

    /**
     * Inserts one Activities row per element and closes the handle after the loop; an empty list
     * opens and closes the database without writing anything.
     */
    public void insertActivities(List<MyActivity> activities) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (MyActivity activity : activities) {
            ContentValues values = new ContentValues();
            values.put("activityId", activity.getActivityId());
            values.put("activityName", activity.getActivityName());
            // The boolean is stored as 1 or 0, which is what the isDiary argument of
            // deleteActivities and getActivities must match.
            values.put("isDA", activity.isDiaryActivity());
            db.insert("Activities", null, values);
        }
        db.close();
    }

    public void insertDynamicFunctions(List<DynamicFunction> dfs) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < dfs.size(); i++) {
            ContentValues values = new ContentValues();
            // The id from each element is written into the INTEGER PRIMARY KEY column, so
            // inserting an id that is already present makes db.insert fail for that row and return
            // -1 instead of throwing.
            values.put("id", dfs.get(i).getId());
            values.put("screenId", dfs.get(i).getScreenId());
            values.put("caption", dfs.get(i).getButtonText());
            values.put("isActive", dfs.get(i).isActive());
            values.put("pScreenId", dfs.get(i).getParentScreenId());
            values.put("url", dfs.get(i).getWebUrl());
            db.insert("dynamicFunctions", null, values);
        }
        db.close();
    }

    public void insertInspection(Inspection inspection) {
// Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

// Create a new map of values to insert
        ContentValues values = new ContentValues();
        // The row id is not set here; SQLite assigns it, and that value later comes back as
        // recordId from getUnuploadedInspections.
        values.put("inspectionId", inspection.getInspectionId());
        values.put("instituteId", inspection.getInstituteId());
        values.put("instituteName", inspection.getInstituteName());
        // The stored flag is whatever the caller sets; getUnuploadedInspections and
        // getDistinctPendingInspections only see the row if it is '0'.
        values.put("isUploaded", inspection.getIsUploaded());
        values.put("imgPath", inspection.getImgPath());
        values.put("imgExt", inspection.getImgExt());
        values.put("latitude", inspection.getLatitude());
        values.put("longitude", inspection.getLongitude());
        values.put("zoneId", inspection.getZoneId());
        values.put("insOfficerId", inspection.getInsOfficerId());
        values.put("insDate", inspection.getInsDate());
        values.put("imgId", inspection.getImageId());
        values.put("imgName", inspection.getImageName());
        values.put("crudBy", inspection.getCrudBy());
        db.insert("Inspections", null, values);
        db.close();

    }

    /**
     * recordId is the id primary key read at cursor index 0 in getUnuploadedInspections, so this
     * flips exactly one row, or none if the id is absent.
     */
    public void markInspectionUploaded(int recordId) {
// Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

// New value for one column
        ContentValues values = new ContentValues();
        // Written as text "1" to match the TEXT column and the '0' comparisons in the pending
        // queries.
        values.put("isUploaded", "1");
// Which row to update, based on the ID
        String selection = "id = ?";
        String[] selectionArgs = {String.valueOf(recordId)};


        db.update(
                "Inspections",
                values,
                selection,
                selectionArgs);
    }


    /**
     * Removes only the activities whose isDA matches the flag, for example 1 for the rows inserted
     * with isDiaryActivity true.
     */
    public void deleteActivities(int isDiary) {

        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "DELETE FROM Activities WHERE isDA='" + isDiary + "'";
        db.execSQL(sql);
        db.close();
    }

    public void clearDynamicFunctions() {
// Define 'where' part of query.
        String selection =null;
// Specify arguments in placeholder order.
        String[] selectionArgs = null;
// Issue SQL statement.
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause with null arguments deletes every row in dynamicFunctions.
        db.delete("dynamicFunctions", selection, selectionArgs);
        db.close();
    }

    /**
     * Every Inspections row for the institute gets the new inspectionId, whether uploaded or not.
     */
    public int updateInspectionIdByInstitute(String inspectionId, String instituteId){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("inspectionId", inspectionId);
// Which rows to update, based on the institute ID
        String selection = "instituteId = ?";
        String[] selectionArgs = {String.valueOf(instituteId)};
int count = db.update(
        "Inspections",
        values,
        selection,
        selectionArgs);
        // The count is the number of rows db.update changed; 0 means no row had that institute id.
        return count;
    }



    public List<MyActivity> getActivities(int isDiary) {
        List<MyActivity> activityList = new ArrayList<MyActivity>();
// Select All Query
        String selectQuery = "SELECT * FROM Activities WHERE isDA='" + isDiary + "'";
        // Any exception is logged and the method still returns the list built so far.
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // A placeholder entry with id 0 and name "Activity" goes first, so after a successful
            // query the list size is the row count plus one, for example 3 entries for 2 stored
            // activities.
            MyActivity credentialSetting = new MyActivity();
            credentialSetting.setActivityId(0);
            credentialSetting.setActivityName("Activity");
            activityList.add(credentialSetting);

// looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    MyActivity activity = new MyActivity();
                    // Index 0 is the table's own id, so the activity's id and name are read from
                    // indexes 1 and 2.
                    activity.setActivityId(cursor.getInt(1));
                    activity.setActivityName(cursor.getString(2));
// Adding activity to list
                    activityList.add(activity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.v("Problem", e.getMessage());
        }
        return activityList;
    }


    /**
     * Returns the children of one parent screen; the parent id is matched as text against
     * pScreenId.
     */
    public List<DynamicFunction> getDynamicFunctions(int parentScreenId) {
        List<DynamicFunction> dfList = new ArrayList<>();
// Select All Query
        String selectQuery = "SELECT *  FROM dynamicFunctions WHERE pScreenId= '" + parentScreenId + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
// looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DynamicFunction df = new DynamicFunction();
                // Indexes follow the dynamicFunctions order id, screenId, caption, isActive,
                // pScreenId, url; screenId and isActive at 1 and 3 are not copied into the result.
                df.setId(cursor.getString(0));
                df.setButtonText(cursor.getString(2));
                df.setParentScreenId(cursor.getString(4));
                df.setWebUrl(cursor.getString(5));

// Adding function to list
                dfList.add(df);
            } while (cursor.moveToNext());
        }
        return dfList;
    }


    /**
     * Runs only when no database file exists yet and creates all twelve tables directly at version
     * 6, so onUpgrade never runs for a fresh install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_INSPECTIONS_TABLE = "CREATE TABLE Inspections(id INTEGER PRIMARY KEY, inspectionId TEXT, instituteId TEXT, instituteName TEXT," +
                " isUploaded TEXT, imgPath TEXT, imgExt TEXT, latitude TEXT, longitude TEXT, zoneId TEXT, insOfficerId TEXT, insDate TEXT, imgId TEXT, imgName TEXT, crudBy TEXT )";
        String CREATE_STATUS_TABLE = "CREATE TABLE Status(id INTEGER PRIMARY KEY, statusId TEXT, statusName TEXT )";
        String CREATE_ACTIVITIES_TABLE = "CREATE TABLE Activities(id INTEGER PRIMARY KEY, activityId TEXT, activityName TEXT, isDA BOOL )";
        String CREATE_DYNAMIC_FUNCTIONS_TABLE = "CREATE TABLE dynamicFunctions(id INTEGER PRIMARY KEY, " + screenIdColumn + " TEXT, " + captionColumn + " TEXT, isActive BOOL, " + parentScreenIdColumn + " TEXT, " + urlColumn + " TEXT)";
        // The Kyc table keys its rows on the AadharNumber column, declared as an integer primary
        // key.
        String CREATE_KYC_TABLE = "CREATE TABLE Kyc(" + aadharNumberColumn + " INTEGER PRIMARY KEY, " + kycDetailsColumn + " TEXT)";
        String CREATE_MSR_MODULES_TABLE = "CREATE TABLE Msr_Module(id INTEGER PRIMARY KEY, name TEXT )";
        // Msr_training_officer, Unit and Trade use composite keys, so the same id may repeat
        // across offices and, in Unit and Trade, across the Is_NCVT flag.
        String CREATE_MSR_TRAINING_OFFICER_TABLE = "CREATE TABLE Msr_training_officer(id TEXT, Office_ID INTEGER, name TEXT, PRIMARY KEY ( id, Office_ID ))";
        String CREATE_MSR_UNIT_TABLE = "CREATE TABLE Unit(id INTEGER, Office_ID INTEGER, Trade_ID INTEGER, Is_NCVT BOOLEAN, PRIMARY KEY ( id, Office_ID, Is_NCVT, Trade_ID ))";
        String CREATE_MSR_TRADE_TABLE = "CREATE TABLE Trade(id INTEGER, Office_ID INTEGER, name TEXT, Is_NCVT BOOLEAN, PRIMARY KEY ( id, Office_ID, Is_NCVT ))";
        String CREATE_MSR_OBSERVATION_QUESTIONS_TABLE = "CREATE TABLE msr_observation_questions(id INTEGER PRIMARY KEY, parent_id INTEGER, name TEXT )";
        String CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE = "CREATE TABLE NAPS_Observations(id INTEGER PRIMARY KEY, name TEXT )";
        String CREATE_MSR_DISTRICTS_TABLE = "CREATE TABLE Msr_districts(id INTEGER PRIMARY KEY, name TEXT )";

        db.execSQL(CREATE_INSPECTIONS_TABLE);
        db.execSQL(CREATE_STATUS_TABLE);
        db.execSQL(CREATE_ACTIVITIES_TABLE);
        db.execSQL(CREATE_DYNAMIC_FUNCTIONS_TABLE);
        db.execSQL(CREATE_KYC_TABLE);
        db.execSQL(CREATE_MSR_MODULES_TABLE);
        db.execSQL(CREATE_MSR_TRAINING_OFFICER_TABLE);
        db.execSQL(CREATE_MSR_UNIT_TABLE);
        db.execSQL(CREATE_MSR_TRADE_TABLE);
        db.execSQL(CREATE_MSR_OBSERVATION_QUESTIONS_TABLE);
        db.execSQL(CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE);
        db.execSQL(CREATE_MSR_DISTRICTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each case adds only the tables that version is missing; for example, from version 3 the
        // switch creates NAPS_Observations and then the code below adds Msr_districts.
        switch (oldVersion) {
            // Version 1 lacks all six tables listed here, including NAPS_Observations.
            case 1:
                String CREATE_MSR_MODULES_TABLE = "CREATE TABLE Msr_Module(id INTEGER PRIMARY KEY, name TEXT )";
                String CREATE_MSR_TRAINING_OFFICER_TABLE = "CREATE TABLE Msr_training_officer(id TEXT, Office_ID INTEGER, name TEXT, PRIMARY KEY ( id, Office_ID ))";
                String CREATE_MSR_UNIT_TABLE = "CREATE TABLE Unit(id INTEGER, Office_ID INTEGER, Trade_ID INTEGER, Is_NCVT BOOLEAN, PRIMARY KEY ( id, Office_ID, Is_NCVT, Trade_ID ))";
                String CREATE_MSR_TRADE_TABLE = "CREATE TABLE Trade(id INTEGER, Office_ID INTEGER, name TEXT, Is_NCVT BOOLEAN, PRIMARY KEY ( id, Office_ID, Is_NCVT ))";
                String CREATE_MSR_OBSERVATION_QUESTIONS_TABLE = "CREATE TABLE msr_observation_questions(id INTEGER PRIMARY KEY, parent_id INTEGER, name TEXT )";
                String CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE1 = "CREATE TABLE NAPS_Observations(id INTEGER PRIMARY KEY, name TEXT )";
                db.execSQL(CREATE_MSR_MODULES_TABLE);
                db.execSQL(CREATE_MSR_TRAINING_OFFICER_TABLE);
                db.execSQL(CREATE_MSR_UNIT_TABLE);
                db.execSQL(CREATE_MSR_TRADE_TABLE);
                db.execSQL(CREATE_MSR_OBSERVATION_QUESTIONS_TABLE);
                db.execSQL(CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE1);
                break;
            // Versions 2, 3 and 4 share the same gap, so their cases fall through to one
            // statement.
            case 2:
            case 3:
            case 4:
                String CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE2 = "CREATE TABLE NAPS_Observations(id INTEGER PRIMARY KEY, name TEXT )";
                db.execSQL(CREATE_NAPS_OBSERVATION_QUESTIONS_TABLE2);
                break;
            // Version 5 already has NAPS_Observations, so nothing runs in the switch.
            case 5:
                break;
            // Any other old version leaves the schema unchanged.
            default:
                return;
        }
        // Reached only from versions 1 to 5, all of which lack this table.
        String CREATE_MSR_DISTRICTS_TABLE = "CREATE TABLE Msr_districts(id INTEGER PRIMARY KEY, name TEXT )";
        db.execSQL(CREATE_MSR_DISTRICTS_TABLE);

    }

    /**
     * Root buttons of a screen are the rows whose pScreenId is the text '0'; their children are
     * read through getDynamicFunctions.
     */
    public List<DynamicFunction> getRootDynamicFunctions(String screenId) {
        List<DynamicFunction> dfList = new ArrayList<>();
// Select All Query
        String selectQuery = "SELECT *  FROM dynamicFunctions WHERE screenId= ? AND pScreenId='0'";
        SQLiteDatabase db = this.getWritableDatabase();
        // The screen id is bound as a parameter rather than joined into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(screenId)});
// looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DynamicFunction df = new DynamicFunction();
                df.setId(cursor.getString(0));
                df.setButtonText(cursor.getString(2));
                df.setParentScreenId(cursor.getString(4));
                df.setWebUrl(cursor.getString(5));

// Adding function to list
                dfList.add(df);
            } while (cursor.moveToNext());
        }
        return dfList;
    }

    /**
     * Get list of pending inspections which are yet not uploaded
     */
    public List<Inspection> getDistinctPendingInspections() {
        // Column indexes below follow this SELECT list, not the table order; for example zoneId is
        // index 6 here but 9 in getUnuploadedInspections.
        List<Inspection> inspectionList = new ArrayList<Inspection>();
// Select distinct pending inspections
        String selectQuery = "SELECT DISTINCT inspectionId, instituteId, instituteName, isUploaded, insDate, crudBy, zoneId, insOfficerId FROM Inspections WHERE isUploaded= '0'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

// looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Inspection inspection = new Inspection();
                inspection.setInspectionId(cursor.getString(0));
                inspection.setInstituteId(cursor.getString(1));
                inspection.setInstituteName(cursor.getString(2));
                inspection.setIsUploaded(cursor.getString(3));
                inspection.setInsDate(cursor.getString(4));
                inspection.setCrudBy(cursor.getString(5));
                // Same parsing rule as above: a null or non-numeric zoneId throws and stops the
                // read.
                inspection.setZoneId(Integer.parseInt(cursor.getString(6)));
                inspection.setInsOfficerId(cursor.getString(7));

// Adding inspection to list
                inspectionList.add(inspection);
            } while (cursor.moveToNext());
        }

        // Entries carry no recordId or image fields, since those columns are not selected.
        return inspectionList;

    }
}
