// Stand-in for kotlinx.coroutines' minified Job (x8): completes once, with a value or an error.
package x8;

import java.util.concurrent.CancellationException;

public class n0_2 {
    public boolean done;
    public Object value;
    public Throwable error;

    protected synchronized boolean complete(Object value, Throwable error) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.value = value;
        this.error = error;
        return true;
    }

    /** Cancels the job. */
    public boolean C(CancellationException cause) {
        return complete(null, cause != null ? cause : new CancellationException());
    }

    /** The completed value; throws the error, or when not completed yet. */
    public synchronized Object J() {
        if (!this.done) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (this.error != null) {
            throw this.error instanceof RuntimeException ? (RuntimeException) this.error : new RuntimeException(this.error);
        }
        return this.value;
    }
}
