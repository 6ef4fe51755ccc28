package app.platform;

import messaging.CallCodec;

/** The codec of the web view callback channels. */
public class PlatformCodec extends CallCodec {
    public static final PlatformCodec INSTANCE = new PlatformCodec();
}
