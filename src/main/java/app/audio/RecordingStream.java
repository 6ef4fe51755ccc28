/*
 * Wraps an AudioRecord with atomic started, released and silenced flags and the callback wiring;
 * RecordingCallback reads record, silenced, callbackExecutor and streamCallback from this object.
 */
package app.audio;

import android.media.AudioRecord;

import app.recorder.StreamCallback;
import app.util.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An audio stream read from an AudioRecord. */
public class RecordingStream {

    public final AudioRecord record;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public final AtomicBoolean silenced = new AtomicBoolean();
    public StreamCallback streamCallback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;

    public RecordingStream(AudioRecord record) {
        this.record = record;
    }

    /**
     * Use-after-release guard: fails through Checks.ensure with that message once released is
     * true.
     */
    public void ensureOpen() {
        Checks.ensure("AudioStream has been released.", !this.released.get());
    }
}
