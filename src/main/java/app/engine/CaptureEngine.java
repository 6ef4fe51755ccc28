package app.engine;

import app.channels.ChannelState;

/** The capture engine and its channel state. */
public class CaptureEngine {
    public final ChannelState channelState = new ChannelState();
}
