package app.media;

import java.util.Calendar;

/**
 * DateUtils contains the function that gives the time a number of years ago in milliseconds.
 */
public class DateUtils {
    /**
     * @param  years number of years to go back
     * @return  time in milliseconds
     */
     public static long yearsAgoInMillis(int years) {
         Calendar calendar = Calendar.getInstance();
         // Calendar arithmetic in the default time zone. One year back from 29 February gives 28
         // February, and negative years move forward.
         calendar.add(Calendar.YEAR, -years); // Subtract years
         return calendar.getTimeInMillis();
    }
}
