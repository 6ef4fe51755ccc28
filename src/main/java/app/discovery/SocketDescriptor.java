package app.discovery;

/** Describes a bound, open service socket. */
public final class SocketDescriptor {
    public final ServiceSocket socket;

    public SocketDescriptor(ServiceSocket socket) {
        this.socket = socket;
    }
}
