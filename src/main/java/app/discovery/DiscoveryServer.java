package app.discovery;

import java.util.Set;

/** Service discovery server: its service, its sockets and the ports it advertises. */
public final class DiscoveryServer {
    public Object service;
    public final SocketTable sockets = new SocketTable();
    public boolean listening;
    public Set<Integer> advertised = Set.of();

    /** Advertises the indexed ports while listening, none otherwise. */
    public void refresh() {
        this.advertised = this.listening ? Set.copyOf(this.sockets.index.entries.keySet()) : Set.of();
    }
}
