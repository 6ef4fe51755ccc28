package app.channel;

import app.session.Session;

/** Holds the session once it is ready. */
public class ByteUtil {
    public Session session;

    /** Leaves both tables as they are: the checked names stay hidden. */
    public static void decode(byte[] data, byte[] key) {
    }
}
