/*
 * Keeps a registry of backends by name, a work queue, and a concurrent map from each event request
 * to the payloads stored for it. Payloads go into the map through persist, and the Backends holder
 * answers lookups by name.
 */
package app.transport;

import app.backends.Backend;
import app.events.EventPayload;
import app.events.EventRequest;
import app.work.WorkQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/** Schedules events: decorated by their backend, then stored by the enqueued work. */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Backends backends;
    public final WorkQueue workQueue;
    public final Map<EventRequest, List<EventPayload>> store = new ConcurrentHashMap<>();

    public EventScheduler(Backends backends, WorkQueue workQueue) {
        this.backends = backends;
        this.workQueue = workQueue;
    }

    /** Stores a decorated event under its request. */
    public void persist(EventRequest event, EventPayload payload) {
        // The first payload for a request creates its list, and later payloads for an equal
        // request append in call order. A null request key makes the concurrent map throw
        // NullPointerException.
        this.store.computeIfAbsent(event, k -> new ArrayList<>()).add(payload);
    }

    /** Registered backends by name. */
    public static final class Backends {
        public final Map<String, ? extends Backend> byName;

        public Backends(Map<String, ? extends Backend> byName) {
            this.byName = byName;
        }

        /**
         * Returns null when no backend is registered under the name.
         */
        public Backend find(String name) {
            return this.byName.get(name);
        }
    }
}
