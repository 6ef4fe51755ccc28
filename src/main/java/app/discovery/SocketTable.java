package app.discovery;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The server's sockets, indexed by local port. */
public final class SocketTable {
    public final Index index = new Index();

    public static final class Index {
        public final Map<Integer, SocketDescriptor> entries = new ConcurrentHashMap<>();
    }
}
