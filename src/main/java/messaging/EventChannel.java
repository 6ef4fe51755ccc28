/*
 * Event stream whose setStreamHandler forwards to setHandler; passing null unregisters the handler
 * for the name.
 */
package messaging;

public class EventChannel extends EventStream {
    public EventChannel(BinaryMessenger messenger, String name, CallCodec codec) {
        super(messenger, name, codec);
    }

    public void setStreamHandler(StreamListener handler) {
        setHandler(handler);
    }
}
