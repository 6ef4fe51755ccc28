/*
 * One class serves as two deferred jobs, selected by kind, and casts its three untyped slots to
 * suit each kind. As a Runnable it hands a request and a payload to an event scheduler's persist.
 * As a Consumer it builds a video encoder from the settings, configures its codec for encoding,
 * marks the session READY, and completes both the surface request's completer and the given one
 * with the encoder.
 */
package app.media;

import android.media.MediaCodec;

import app.camera.SurfaceRequestInfo;
import app.concurrent.PendingResult;
import app.encoder.CodecWorker;
import app.encoder.EncodingSettings;
import app.encoder.SurfaceInput;
import app.events.EventPayload;
import app.events.EventRequest;
import app.recorder.EncoderSession;
import app.transport.EventScheduler;

import java.util.function.Consumer;

/**
 * Kind 3 resolves a session's encoder: (EncoderSession, SurfaceRequestInfo, EncodingSettings).
 * Kind 4 stores a decorated event when run: (EventScheduler, EventRequest, EventPayload).
 */
public class DeferredTask implements Runnable, Consumer<PendingResult> {

    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public DeferredTask(Object target, Object argument, Object extra, int kind) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((EventScheduler) this.target).persist((EventRequest) this.argument, (EventPayload) this.extra);
    }

    /** Kind 3: makes and configures the encoder, which then services the surface request. */
    @Override
    public void accept(PendingResult completer) {
        EncoderSession session = (EncoderSession) this.target;
        SurfaceRequestInfo request = (SurfaceRequestInfo) this.argument;
        EncodingSettings config = (EncodingSettings) this.extra;
        // The tag names the session through its toString, which shows its state and creation time.
        completer.tag = "ConfigureVideoEncoderFuture " + session;
        try {
            CodecWorker encoder = new CodecWorker("VideoEncoder", MediaCodec.createEncoderByType(config.mimeType),
                    config.toFormat(), new SurfaceInput());
            // Creating and configuring the encoder come before the session or either completer
            // sees it, so a failure here leaves the session untouched and only fails completer.
            encoder.codec.configure(encoder.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            session.encoder = encoder;
            // 4 is READY in EncoderSession's ordinal-plus-one numbering.
            session.state = 4;
            request.completer.complete(encoder);
            completer.complete(encoder);
        } catch (Exception e) {
            completer.completeExceptionally(e);
        }
    }
}
