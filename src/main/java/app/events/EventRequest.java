package app.events;

/** Where an event goes: the name of the transport backend that sends it. */
public final class EventRequest {
    public final String backendName;

    public EventRequest(String backendName) {
        this.backendName = backendName;
    }
}
