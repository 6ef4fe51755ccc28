package app.sources;

/** How a source's work ended. */
public abstract class Outcome {
}
