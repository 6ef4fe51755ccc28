package app.delivery;

import app.backends.Backend;
import app.events.EventPayload;

/** A backend that adds its own data to an event before it is stored. */
public interface EventBackend extends Backend {
    EventPayload decorate(EventPayload payload);
}
