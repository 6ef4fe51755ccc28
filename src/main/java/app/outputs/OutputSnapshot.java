package app.outputs;

import java.util.List;

/** Immutable view of the video outputs at one moment. */
public final class OutputSnapshot {
    public final List<Object> outputs;

    public OutputSnapshot(List<?> outputs) {
        this.outputs = List.copyOf(outputs);
    }
}
