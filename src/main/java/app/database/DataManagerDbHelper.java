package app.database;

import android.content.Context;

/**
 * This class provides an opened database for read or write.
 */
public class DataManagerDbHelper extends z6.a_2 {
	public DataManagerDbHelper(Context context) {
		// Opens dataManager.sqlite at version 1; DistrictRepository reads it through this helper.
		super(context, "dataManager.sqlite", null, 1);
	}
}
