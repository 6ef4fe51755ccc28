package platformviews;

/** A message for a platform view. */
public class ViewMessage {
    public final int viewId;
    public final Object payload;

    public ViewMessage(int viewId, Object payload) {
        this.viewId = viewId;
        this.payload = payload;
    }
}
