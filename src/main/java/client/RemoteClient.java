package client;

/** A client bound to a remote service. */
public class RemoteClient {
    private final ServiceProxy service;

    public RemoteClient(ServiceProxy service) {
        this.service = service;
    }

    public Object getService() {
        return this.service;
    }
}
