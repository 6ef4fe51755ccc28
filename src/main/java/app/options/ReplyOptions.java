package app.options;

import messaging.BinaryMessenger.BinaryReply;

/** How a value is replied: to this reply target. */
public final class ReplyOptions {
    public final BinaryReply reply;

    public ReplyOptions(BinaryReply reply) {
        this.reply = reply;
    }
}
