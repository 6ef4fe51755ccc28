package app.sources;

/** A source's work ended with an error. */
public class Failure extends Outcome {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }
}
