/*
 * Acts as the work queue by passing each deferred task straight to the executor it was given,
 * which then decides the thread and the timing.
 */
package app.workers;

import app.media.DeferredTask;
import app.work.WorkQueue;
import java.util.concurrent.Executor;

/** Runs enqueued work on its executor. */
public final class WorkExecutor implements WorkQueue {
    public final Executor executor;

    public WorkExecutor(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(DeferredTask task) {
        this.executor.execute(task);
    }
}
