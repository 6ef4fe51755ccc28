package callback;

/** Marks a callback object. */
public interface Consumer {
}
