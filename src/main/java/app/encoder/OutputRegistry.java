/*
 * Keeps each output listener with the executor it is called on, in insertion order, along with a
 * replaceable snapshot of the current outputs.
 */
package app.encoder;

import app.outputs.OutputSnapshot;
import app.video.OutputListener;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Output listeners with their executors, and the current outputs. */
public final class OutputRegistry {
    public final Map<OutputListener, Executor> listeners = new LinkedHashMap<>();
    public OutputSnapshot snapshot;

    public OutputRegistry(OutputSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
