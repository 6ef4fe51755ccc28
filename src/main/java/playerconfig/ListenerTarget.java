package playerconfig;

import events.EventPayload;

/** Receives events on its handler's thread. */
public interface ListenerTarget {
    void onEvent(EventPayload event);
}
