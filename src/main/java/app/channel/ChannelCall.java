package app.channel;

import app.surface.SurfaceOutput;
import app.webview.ReplyHandler;
import java.util.Map;
import messaging.BinaryMessenger;
import messaging.CallCodec;

/** A message channel (kind 5): sends an encoded message on its name and hands on the decoded reply. */
public class ChannelCall {
    public final BinaryMessenger messenger;
    public final String name;
    public final CallCodec codec;
    public final int kind;

    public ChannelCall(BinaryMessenger messenger, String name, CallCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void send(Object message, ReplyHandler handler) {
        this.messenger.send(this.name, this.codec.encodeMessage(message),
                handler == null ? null : reply -> handler.reply(this.codec.decodeMessage(reply)));
    }

    /** Connects the entry's output config to the surface output again. */
    public void apply(SurfaceOutput output, Map.Entry entry) {
        entry.setValue(output);
    }
}
