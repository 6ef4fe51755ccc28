package app.dispatch;

import app.platform.PlatformChannel;

/** Holds the method channel of a plugin; null until it is attached. */
public class ChannelHolder {
    public PlatformChannel channel;

    public ChannelHolder(PlatformChannel channel) {
        this.channel = channel;
    }
}
