package app.time;

import android.os.SystemClock;

/** The clock of the recorder and the event scheduler. */
public class TimeSource {
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
