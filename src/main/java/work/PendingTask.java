package work;

/** A task that waits to be run. */
public class PendingTask implements Runnable {
    public final Runnable action;
    public boolean ran;

    public PendingTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        this.ran = true;
        this.action.run();
    }
}
