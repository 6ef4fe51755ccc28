/*
 * Binds a method-call handler to a channel name on a BinaryMessenger and also sends calls out on
 * that same name. Incoming bytes are decoded with the codec and handed to the handler together
 * with a MethodResult, whose three methods each encode and send the reply. Outgoing calls encode
 * the call, and the reply envelope is decoded into the caller's MethodResult.
 */
package messaging;

/**
 * A method channel: calls arriving on the name are decoded and handed to the handler, whose
 * result is encoded as the reply; invoke sends a call the other way.
 */
public class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final CallCodec codec;

    public MessageChannel(BinaryMessenger messenger, String name, CallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Passing null removes whatever handler is registered for the name.
        if (handler == null) {
            this.messenger.setMessageHandler(this.name, null);
            return;
        }
        this.messenger.setMessageHandler(this.name, (message, reply) -> {
            try {
                handler.onMethodCall(this.codec.decodeMethodCall(message), new MethodResult() {
                    @Override
                    public void success(Object result) {
                        reply.reply(MessageChannel.this.codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(MessageChannel.this.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        // Replies with a null buffer, which deliverEnvelope on the calling side
                        // turns back into notImplemented.
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // A failure while decoding or inside the handler replies with an error envelope
                // whose code is "error" and whose message is the exception's message.
                reply.reply(this.codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }

    /**
     * With no callback the send asks for no reply; otherwise the reply envelope is decoded into
     * the callback.
     */
    public void invoke(String method, Object arguments, MethodResult callback) {
        this.messenger.send(this.name, this.codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> this.codec.deliverEnvelope(reply, callback));
    }
}
