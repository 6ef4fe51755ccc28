package app.discovery;

import java.io.IOException;
import java.net.ServerSocket;

/** A service's listening socket. */
public class ServiceSocket extends ServerSocket {
    public ServiceSocket() throws IOException {
        super();
    }

    /** Null unless the socket is bound and open. */
    public SocketDescriptor descriptor() {
        return isBound() && !isClosed() ? new SocketDescriptor(this) : null;
    }
}
