package flow;

import app.channel.ShareParams;
import app.channel.ShareState;
import messaging.EventTarget;
import messaging.StreamListener;

/** Kind 16 is the video events stream handler: a listen hands its event sink to the shared state. */
public class PipeCallback implements StreamListener {
    public final int kind;
    public final Object payload;

    public PipeCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onListen(Object arguments, EventTarget events) {
        ((ShareState) ((ShareParams) this.payload).value).handler = events;
    }

    @Override
    public void onCancel(Object arguments) {
        ((ShareState) ((ShareParams) this.payload).value).handler = null;
    }
}
