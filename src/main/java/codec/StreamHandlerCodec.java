package codec;

import messaging.CallCodec;

/** The codec of the event channels. */
public class StreamHandlerCodec extends CallCodec {
    public static final StreamHandlerCodec INSTANCE = new StreamHandlerCodec();
}
