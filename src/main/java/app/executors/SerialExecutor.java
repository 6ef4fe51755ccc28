/*
 * Queues tasks and runs them one after another through a delegate, with at most one drain loop
 * handed to the delegate at a time.
 */
package app.executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one at a time, in order, on a delegate executor. */
public class SerialExecutor implements Executor {

    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            this.queue.add(task);
            // A drain that is scheduled or running will pick the new task up, so no second drain
            // is submitted.
            if (this.draining) {
                return;
            }
            this.draining = true;
        }
        this.delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = this.queue.poll();
                // Draining is cleared under the same lock as the empty poll, so a task added after
                // this point starts a new drain instead of being stranded.
                if (next == null) {
                    this.draining = false;
                    return;
                }
            }
            next.run();
        }
    }
}
