package flow;

/** Gives a value on demand. */
public interface ValueHolder {
    Object get();
}
