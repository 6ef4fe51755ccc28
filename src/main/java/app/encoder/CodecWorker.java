package app.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.util.Logs;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Drives one MediaCodec. States: 1 configured, 2 started, 3 paused, 4 stopping, 5 pending start,
 * 6 pending start paused, 7 pending release, 8 error, 9 released.
 */
public class CodecWorker {

    public final String tag;
    public final MediaCodec codec;
    public final MediaFormat format;
    public final Object input;
    public int state = 1;
    public boolean inputClosed;
    public boolean stopOnFlush;
    public boolean flushed;
    /** Free input buffer indices and encoded data not yet handed on. */
    public final ArrayDeque<Object> buffers = new ArrayDeque<>();
    /** Work waiting for the codec to start again. */
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public CodecWorker(String tag, MediaCodec codec, MediaFormat format, Object input) {
        this.tag = tag;
        this.codec = codec;
        this.format = format;
        this.input = input;
    }

    public void setState(int state) {
        Logs.debug(this.tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    public void finishRelease() {
        this.codec.release();
        setState(9);
    }

    /** Drops the queued buffers and configures the stopped codec again. */
    public void clearBuffers() {
        this.buffers.clear();
        this.codec.reset();
        this.codec.configure(this.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void restart() {
        this.flushed = false;
        this.codec.start();
        setState(2);
    }

    public void startPending() {
        ArrayList<Runnable> work = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable r : work) {
            r.run();
        }
    }
}
