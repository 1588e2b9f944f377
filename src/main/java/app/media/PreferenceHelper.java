/*
 * Hands out one EncryptedSharedPreferences file named "LoginPreference", created lazily with a
 * master key from MasterKeys and cached in a static field. The getInt2 and getString2 helpers read
 * typed values through getPrefs.
 */
package app.media;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

/**
 * PreferenceHelper stores the values of shared preference in encrypted form.
 */

public class PreferenceHelper {



    private static EncryptedSharedPreferences prefs;
    private static void initPrefs(Context context){
        try {
            // The app context is used so the cached instance does not hold on to an activity.
            prefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create("LoginPreference",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context.getApplicationContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // If creation fails, prefs stays null and getPrefs returns null; the next call tries
            // to create it again.
            e.printStackTrace();
        }
    }

    /**
     * Function to get access to shared Preferences.
     * @param context Application Context
     * @return shared preference object.
     */
    public static EncryptedSharedPreferences getPrefs(Context context){
        if(prefs==null){
            initPrefs(context);
        }
        return prefs;
    }

    public static int getInt2(Context context,String key,int value){
        return getPrefs(context).getInt(key,value);
    }


    public static String getString2(Context context,String key,String value){
        return getPrefs(context).getString(key,value);
    }



}
