package platformviews;

/** A resize request for a platform view: its id and the requested size. */
public class ViewGesture {
    public final int viewId;
    public final double width;
    public final double height;

    public ViewGesture(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
