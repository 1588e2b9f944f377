/*
 * Formats the device clock with a new SimpleDateFormat per call, in the default time zone; the
 * English locale keeps digits ASCII whatever the device language.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the device's time zone.
 */
public class DateFormatUtils {

    /** The given time as dd-MM-yyyy HH:mm:ss, used for the "Captured on" stamp. */
    public static String formatDate(long millis) {
        // HH is the 24-hour clock, so 3 pm prints as 15.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** Today's date as dd-MM-yyyy. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }
}
