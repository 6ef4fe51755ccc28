package app.events;

/** The data of one event. */
public final class EventPayload {
    public final Object data;

    public EventPayload(Object data) {
        this.data = data;
    }
}
