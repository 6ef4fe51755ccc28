package processing;

/** A surface that a downstream node provided. */
public class OutputSurface {
    public boolean closed;

    public void close() {
        this.closed = true;
    }
}
