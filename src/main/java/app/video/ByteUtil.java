package app.video;

import app.callbacks.ResultCallback;
import app.keys.ResolvedKey;
import app.options.ReplyOptions;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Byte values by key path, handed out as a reply or a result. */
public final class ByteUtil {
    public final Map<String, byte[]> values = new ConcurrentHashMap<>();

    /** Replies with the value, or with null when the key has none. */
    public void handleReply(ResolvedKey key, ReplyOptions options) {
        byte[] value = this.values.get(key.path);
        options.reply.reply(value == null ? null : ByteBuffer.wrap(value));
    }

    public void handleResult(ResolvedKey key, ResultCallback callback) {
        callback.onResult(key, this.values.get(key.path));
    }
}
