/*
 * Caches trades per office and NCVT flag in the Trade table. getTrades and clearTrades both filter
 * on Office_ID and Is_NCVT, so a refresh for one office and flag leaves other offices' trades in
 * place. saveTrades writes each trade's own office and flag. Each call opens and closes its own
 * connection.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.InspectionDbHelper;

import in.nic.bhopal.koushalam2.model.NewTrade;

import java.util.ArrayList;
import java.util.List;

public class TradeDao {

    public static TradeDao instance = null;

    public static TradeDao getInstance() {
        if(instance == null){
            instance = new TradeDao();
        }
        return instance;
    }

    /**
     * For office 12 and isNcvt 1 the filter is WHERE Office_ID=12 AND Is_NCVT=1. The result always
     * starts with a placeholder with id 0 named "Select".
     */
    public List<NewTrade> getTrades(Context context, int officeId, int isNcvt) {
        String selectQuery = "SELECT * FROM Trade WHERE Office_ID=" + officeId +
                " AND Is_NCVT=" + isNcvt;

        List<NewTrade> trades = new ArrayList<>();

        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        NewTrade trade = new NewTrade();
        trade.setId(0);
        trade.setName("Select");
        trades.add(trade);

        if (cursor.moveToFirst()) {
            do {
                trade = new NewTrade();
                trade.setId(cursor.getInt(cursor.getColumnIndex("id")));
                trade.setName(cursor.getString(cursor.getColumnIndex("name")));
                trades.add(trade);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return trades;
    }

    public boolean saveTrades(Context context, List<NewTrade> trades) {

        boolean success = true;

        // All rows go in one transaction, and any exception turns the result false. An insert that
        // the database rejects only returns -1 and leaves the result true.
        try {
            InspectionDbHelper dbHelper = new InspectionDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            ContentValues values;

            for (NewTrade trade : trades) {
                values = new ContentValues();
                values.put("id", trade.getId());
                values.put("Office_ID", trade.getOfficeId());
                // Written from trade.isNCVT() into the Is_NCVT column, which getTrades and
                // clearTrades compare against an int.
                values.put("Is_NCVT", trade.isNCVT());
                values.put("name", trade.getName());
                db.insert("Trade", null, values);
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
     * Removes only rows that match both values; office 12 with flag 0, for example, leaves office
     * 12's flag-1 rows in place.
     */
    public void clearTrades(Context context, int officeId, int isNcvt){
        InspectionDbHelper dbHelper = new InspectionDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String deleteQuery = "delete from Trade WHERE Office_ID=" + officeId +
                " AND Is_NCVT=" + isNcvt;
        db.execSQL(deleteQuery);
        db.close();
    }
}
