package app.logging;

import android.util.Log;

/**
 * Every level starts disabled, and a message reaches android.util.Log only while its own flag is
 * true.
 */
public class TaggedLogger {

    /**
     * Indicates whether the debug messages are enabled.
     */
    private boolean debugEnabled;

    /**
     * Indicates whether the error messages are enabled.
     */
    private boolean errorEnabled;

    /**
     * Indicates whether the info messages are enabled.
     */
    private boolean infoEnabled;

    /**
     * Verbose log level.
     */
    private boolean verboseEnabled;

    /**
     * Indicates whether the warn messages are enabled.
     */
    private boolean warnEnabled;

    /**
     * The tag to include at the beginning of all messages.
     */
    private String tag;

    /**
     * Constructor for the logger.
     */
    public TaggedLogger(Object tagObject) {
        // tagObject must be non-null; its toString is taken once here, so later changes to the
        // object do not change the tag.
        this.tag = tagObject.toString();
        this.debugEnabled = false;
        this.errorEnabled = false;
        this.verboseEnabled = false;
        this.warnEnabled = false;
        this.infoEnabled = false;
    }

    /**
     * Logs the given object as an debug message.
     *
     * @param logMessage - the message to log
     */
    public void debug(Object logMessage) {
        if (isDebugEnabled()) {
            // toString is called only when the level is enabled, so a null message throws only
            // then.
            Log.d(tag, logMessage.toString());
        }
    }

    /**
     * Logs the given object as an debug message.
     *
     * @param logMessage - the message to log
     * @param throwable - A Throwable class to include in the message
     */
    public void debug(Object logMessage, Throwable throwable) {
        if (isDebugEnabled()) {
            // The throwable's stack trace is appended to the logged message.
            Log.d(tag, logMessage.toString(), throwable);
        }
    }
    /**
     * Logs the given object as an error message.
     *
     * @param logMessage - the message to log
     */
    public void error(Object logMessage) {
        if (isErrorEnabled()) {
            Log.e(tag, logMessage.toString());
        }
    }

    /**
     * Logs the given object as an error message.
     *
     * @param logMessage - the message to log
     * @param throwable - A Throwable class to include in the message
     */
    public void error(Object logMessage, Throwable throwable) {
        if (isErrorEnabled()) {
            Log.e(tag, logMessage.toString(), throwable);
        }
    }

    /**
     * Logs the given object as an info message.
     *
     * @param logMessage - the message to log
     */
    public void info(Object logMessage) {
        if (isInfoEnabled()) {
            Log.i(tag, logMessage.toString());
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isInfoEnabled() {
        return infoEnabled;
    }

    public boolean isWarnEnabled() {
        return warnEnabled;
    }

    /**
     * Logs the given object as a warn message.
     *
     * @param logMessage - the message to log
     */
    public void warn(Object logMessage) {
        if (isWarnEnabled()) {
            Log.w(tag, logMessage.toString());
        }
    }


}
