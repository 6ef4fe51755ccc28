package app.channel;

/** A request waiting for its result; the callback gets it unless detached. */
public class PendingRequest {
    public Object callback;

    public PendingRequest(Object callback) {
        this.callback = callback;
    }
}
