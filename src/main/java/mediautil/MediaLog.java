/*
 * Routes media warnings and errors to Logs under the given tag; error passes null for the
 * throwable.
 */
package mediautil;

import app.util.Logs;

/** Media logging; hands on to android.util.Log. */
public final class MediaLog {
    private MediaLog() {
    }

    public static void warn(String tag, String message) {
        Logs.warn(tag, message);
    }

    public static void error(String tag, String message) {
        Logs.error(tag, message, null);
    }
}
