package app.recorder;

import app.concurrent.PendingResult;

import java.util.function.Consumer;

/** Names a session's result: kind 0 the ready-to-release one, kind 1 the released one. */
public class SessionResolver implements Consumer<PendingResult> {

    public final EncoderSession session;
    public final int kind;

    public SessionResolver(EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(PendingResult completer) {
        completer.tag = (this.kind == 0 ? "ReadyToReleaseFuture " : "ReleasedFuture ") + this.session;
    }
}
