/*
 * Reports whether the calling thread runs the main looper.
 */
package app.util;

import android.os.Looper;

public final class ThreadChecks {

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
