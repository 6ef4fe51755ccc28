/*
 * Wraps android.util.Log for camera code and cuts each tag to at most 23 characters before
 * checking and logging.
 */
package camera;

import android.util.Log;

/** Camera logging, handed on to android.util.Log. */
public final class CameraLog {
    public static String truncateTag(String tag) {
        // For example, a 30-character tag keeps only its first 23 characters.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(truncateTag(tag), level);
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag)) {
            Log.d(truncateTag(tag), message);
        }
    }
}
