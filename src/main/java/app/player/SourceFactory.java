package app.player;

/** Scratch period that a lookup fills in, kept to avoid a new one per lookup. */
public class SourceFactory {

    public Object uid;
}
