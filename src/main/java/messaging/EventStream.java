package messaging;

/**
 * An event channel: "listen" and "cancel" calls on the name reach the handler, which sends its
 * events back through the emitter that the listen hands it.
 */
public class EventStream {
    public final BinaryMessenger messenger;
    public final String name;
    public final CallCodec codec;

    public EventStream(BinaryMessenger messenger, String name, CallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(StreamListener handler) {
        if (handler == null) {
            this.messenger.setMessageHandler(this.name, null);
            return;
        }
        this.messenger.setMessageHandler(this.name, (message, reply) -> {
            MethodCall call = this.codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventEmitter(this.messenger, this.name, this.codec));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(this.codec.encodeSuccessEnvelope(null));
        });
    }
}
