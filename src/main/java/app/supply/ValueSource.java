package app.supply;

/** Supplies a value when asked. */
public interface ValueSource {

    Object get();
}
