package app.backends;

/** A transport backend, as the scheduler's registry holds it. */
public interface Backend {
}
