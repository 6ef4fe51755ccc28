package app.discovery;

/** Registers a service's socket with the server that owns it. */
public final class ServiceRegistration {
    public final DiscoveryServer owner;

    public ServiceRegistration(DiscoveryServer owner) {
        this.owner = owner;
    }
}
