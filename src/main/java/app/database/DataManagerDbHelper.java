package app.database;

import android.content.Context;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * This class provides an opened database for read or write.
 */
public class DataManagerDbHelper extends SQLiteAssetHelper {
	public DataManagerDbHelper(Context context) {
		// Opens dataManager.sqlite at version 1; DistrictRepository reads it through this helper.
		super(context, "dataManager.sqlite", null, 1);
	}
}
