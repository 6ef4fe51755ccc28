/*
 * Releases audio tracks away from the caller's thread, on one single-thread executor made the
 * first time it is needed, and counts releases in flight under LOCK.
 */
package app.sound;

import app.codec.ReleaseCallback;
import app.dispatch.TaskRunnable;
import android.media.AudioTrack;
import android.os.Handler;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks on one shared thread, which lives while releases are pending. */
public final class TrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    private TrackReleaser() {
    }

    public static void release(AudioTrack track, Handler handler, ReleaseCallback callback) {
        // Creating the executor under LOCK keeps two callers from making two of them, and the
        // count is raised before the task is queued.
        synchronized (LOCK) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleases++;
            releaseExecutor.execute(new TaskRunnable(track, handler, callback, 23));
        }
    }
}
