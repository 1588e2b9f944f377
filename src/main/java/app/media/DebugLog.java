/*
 * Routes one log line to android.util.Log by a single-letter level; letters are case-sensitive, so
 * 'E' logs at info.
 */
package app.media;

import android.util.Log;

/**
 * Writes a log line at the level given by one letter: 'e' error, 'w' warning, 'd' debug,
 * 'v' verbose, anything else info.
 */
public class DebugLog {

    public static void log(char level, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log always gets a non-null
        // string.
        String text = String.valueOf(msg);
        switch (level) {
            case 'e':
                Log.e(tag, text);
                break;
            case 'w':
                Log.w(tag, text);
                break;
            case 'd':
                Log.d(tag, text);
                break;
            case 'v':
                Log.v(tag, text);
                break;
            default:
                Log.i(tag, text);
        }
    }
}
