package util;

import android.util.Log;

/** Reports errors that a call turns into an empty result. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "Call failed", error);
    }
}
