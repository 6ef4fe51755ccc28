package functions;

/** A two-argument function. */
public interface Mapper {
    Object map(Object first, Object second);
}
