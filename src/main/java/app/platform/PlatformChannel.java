package app.platform;

import messaging.CallCodec;
import messaging.MessageChannel;

/** A method channel on the platform messenger; invoke sends a call to the other side. */
public class PlatformChannel extends MessageChannel {
    public PlatformChannel(PlatformMessenger messenger, String name, CallCodec codec) {
        super(messenger, name, codec, null);
    }
}
