package app.pigeon;

import java.util.IdentityHashMap;
import java.util.Map;

/** The pigeon instance manager: native instances known to the other side, by identifier. */
public class InstanceRegistry {
    private final Map<Object, Long> ids = new IdentityHashMap<>();

    public synchronized long add(Object instance) {
        Long id = this.ids.get(instance);
        if (id == null) {
            id = (long) this.ids.size();
            this.ids.put(instance, id);
        }
        return id;
    }

    public synchronized boolean contains(Object instance) {
        return this.ids.containsKey(instance);
    }

    public synchronized Long idOf(Object instance) {
        return this.ids.get(instance);
    }
}
