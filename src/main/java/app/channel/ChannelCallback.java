/*
 * Completion handler for encoder configuration; on success it does nothing, and on failure it
 * logs, sets the session state to 5 and completes both the ready and release futures.
 */
package app.channel;

import app.recorder.EncoderSession;
import app.util.Logs;

import java.util.function.BiConsumer;

/** Kind 28: when configuring the session's encoder fails, the session is released at once. */
public class ChannelCallback implements BiConsumer<Object, Throwable> {

    public final int kind;
    public final EncoderSession session;

    public ChannelCallback(int kind, EncoderSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void accept(Object encoder, Throwable error) {
        if (error != null) {
            Logs.warn("VideoEncoderSession", "VideoEncoder configuration failed. " + error);
            this.session.state = 5;
            // The ready future gets the session's encoder even on failure, so code waiting on it
            // is not left waiting.
            this.session.readyFuture.complete(this.session.encoder);
            this.session.releaseFuture.complete(null);
        }
    }
}
