package app.keys;

import app.bridge.SourceKey;

/** A key resolved to its full path. */
public final class ResolvedKey {
    public final String path;

    public ResolvedKey(String path) {
        this.path = path;
    }

    public static ResolvedKey from(SourceKey key) {
        return new ResolvedKey(key.namespace + "/" + key.name);
    }
}
