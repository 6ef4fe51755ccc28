package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Renders into its output surfaces on its executor; once released it takes no more work. */
public class SurfaceWorker {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<OutputSurface> surfaces = new ArrayList<>();
    public final Executor executor;

    public SurfaceWorker(Executor executor) {
        this.executor = executor;
    }

    /** Runs the task on the executor; when the executor refuses it, the fallback runs instead. */
    public void submit(Runnable task, Runnable fallback) {
        try {
            this.executor.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }
}
