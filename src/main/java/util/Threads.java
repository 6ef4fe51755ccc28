/*
 * Guards main-thread-only code: checkMainThread throws IllegalStateException whenever ThreadChecks
 * reports a different thread.
 */
package util;

import app.util.ThreadChecks;

public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        if (!ThreadChecks.isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
