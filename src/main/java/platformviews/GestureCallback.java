package platformviews;

/** Told when a forwarded gesture was handled. */
public interface GestureCallback {
    void onHandled();
}
