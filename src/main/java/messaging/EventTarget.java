package messaging;

/** Where a stream's events go. */
public interface EventTarget {
    void success(Object event);
}
