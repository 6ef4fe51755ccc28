package platformviews;

/** A touch gesture for a platform view. */
public class ViewGesture {
    public final int viewId;

    public ViewGesture(int viewId) {
        this.viewId = viewId;
    }
}
