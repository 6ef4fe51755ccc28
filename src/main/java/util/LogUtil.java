/*
 * Static helpers that pass each tag, message and throwable unchanged to the matching Logs call;
 * the private constructor keeps the class from being instantiated.
 */
package util;

import app.util.Logs;

/** Camera and recorder logging; hands on to android.util.Log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Logs.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Logs.warn(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Logs.error(tag, message, t);
    }
}
