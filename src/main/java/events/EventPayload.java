package events;

/** An event for a listener. */
public class EventPayload {
    public final Object data;

    public EventPayload(Object data) {
        this.data = data;
    }
}
