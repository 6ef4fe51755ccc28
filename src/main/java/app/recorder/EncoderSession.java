/*
 * Tracks one video encoder over a surface request: its state, the encoder once it is made, and the
 * futures for ready and released. toString gives the text used to tag those futures.
 */
package app.recorder;

import app.camera.SurfaceRequestInfo;
import app.concurrent.PendingResult;
import app.encoder.CodecWorker;

import com.google.android.gms.internal.play_billing.x1_2;

import java.util.concurrent.Executor;
import java.util.function.LongSupplier;

/**
 * One video encoder's life for a surface request. state is ordinal + 1 of NOT_INITIALIZED,
 * INITIALIZING, PENDING_RELEASE, READY, RELEASED.
 */
public class EncoderSession {

    public final long createdAt;
    public final Executor callbackExecutor;
    public final Executor executor;
    /**
     * Starts at 1, which is NOT_INITIALIZED; 4 is READY.
     */
    public int state = 1;
    public SurfaceRequestInfo surfaceRequest;
    public PendingResult readyFuture;
    public PendingResult releaseFuture;
    public CodecWorker encoder;

    public EncoderSession(LongSupplier timeSource, Executor callbackExecutor, Executor executor) {
        // Read once, at construction; toString shows it.
        this.createdAt = timeSource.getAsLong();
        this.callbackExecutor = callbackExecutor;
        this.executor = executor;
    }

    @Override
    public String toString() {
        return "EncoderSession@" + Integer.toHexString(hashCode()) + " " + x1_2.A(this.state) + " since " + this.createdAt;
    }
}
