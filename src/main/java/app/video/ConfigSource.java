package app.video;

import androidx.lifecycle.z_2;

/** A source known by its id, with the live data its observers follow. */
public class ConfigSource {
    private final String id;
    private final z_2 observable;

    public ConfigSource(String id, z_2 observable) {
        this.id = id;
        this.observable = observable;
    }

    public String id() {
        return this.id;
    }

    public z_2 observable() {
        return this.observable;
    }
}
