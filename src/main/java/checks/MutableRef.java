package checks;

/** A value that a lambda can replace. */
public class MutableRef {
    public Object value;
}
