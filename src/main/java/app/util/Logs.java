/*
 * Static wrappers that pass tag, message and throwable straight to android.util.Log at debug,
 * warning and error levels.
 */
package app.util;

import android.util.Log;

/** Logging that hands on to android.util.Log. */
public final class Logs {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
