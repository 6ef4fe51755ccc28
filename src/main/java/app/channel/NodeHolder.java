package app.channel;

/** Holds a processing node. */
public class NodeHolder {
    public Object node;

    public NodeHolder(Object node) {
        this.node = node;
    }
}
