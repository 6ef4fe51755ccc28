package engine;

import app.platform.PlatformMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryMessenger;

/**
 * The in-process engine pipe. Each messenger is one end of a pair: a message sent on one end
 * reaches the handler registered for its channel name on the other end, whose reply comes back.
 * A message with no handler there gets a null reply.
 */
public class EngineMessenger implements BinaryMessenger, Messenger, PlatformMessenger {
    public final EngineMessenger peer;
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public EngineMessenger() {
        this.peer = new EngineMessenger(this);
    }

    private EngineMessenger(EngineMessenger peer) {
        this.peer = peer;
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (this.peer) {
            handler = this.peer.handlers.get(channel);
        }
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
