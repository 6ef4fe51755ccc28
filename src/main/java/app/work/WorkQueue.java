package app.work;

/** Where the scheduler's work goes. */
public interface WorkQueue {
}
