package platformviews;

/** Told the size that a resized view's buffer now has. */
public interface GestureCallback {
    void onHandled(double width, double height);
}
