/*
 * Sends stream events one way: each event becomes a one-element success envelope on the channel
 * name, sent with no reply callback.
 */
package messaging;

import java.util.Map;

/** Sends each event as a success envelope on the stream's channel name. */
public class EventEmitter implements EventTarget {
    private final BinaryMessenger messenger;
    private final String name;
    private final CallCodec codec;

    public EventEmitter(BinaryMessenger messenger, String name, CallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    @Override
    public void success(Object event) {
        this.messenger.send(this.name, this.codec.encodeSuccessEnvelope(event), null);
    }

    /**
     * emit is success, restricted to map events.
     */
    public void emit(Map event) {
        success(event);
    }
}
