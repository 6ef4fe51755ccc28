package app.time;

import android.os.SystemClock;
import java.util.function.LongSupplier;

/** The clock of the recorder and the event scheduler: uptime in milliseconds. */
public class TimeSource implements LongSupplier {
    @Override
    public long getAsLong() {
        return SystemClock.uptimeMillis();
    }
}
