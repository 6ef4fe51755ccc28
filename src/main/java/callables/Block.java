package callables;

/** An operation folding a value into an accumulator. */
public interface Block {
    Object invoke(Object accumulator, Object value);
}
