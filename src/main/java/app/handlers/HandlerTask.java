package app.handlers;

import app.channels.ChannelState;

/** Kind 24: stores the error a record finished with on the channel state. */
public class HandlerTask implements Runnable {
    public final int kind;
    private final ChannelState state;
    private final Throwable error;

    public HandlerTask(int kind, ChannelState state, Throwable error) {
        this.kind = kind;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        this.state.error = this.error;
    }
}
