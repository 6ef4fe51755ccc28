package app.bridge;

/** A key as the caller names it: a name within a namespace. */
public final class SourceKey {
    public final String namespace;
    public final String name;

    public SourceKey(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }
}
