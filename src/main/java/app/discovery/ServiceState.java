package app.discovery;

/** The service a server announces: its name and the server. */
public final class ServiceState {
    public final DiscoveryServer server;
    public String serviceName;

    public ServiceState(DiscoveryServer server) {
        this.server = server;
        server.service = this;
    }
}
