/*
 * Interface that the platform views channel calls into. All of its methods return nothing except
 * createTexture, which returns a long.
 */
package platformviews;

/** The platform view requests that arrive on the platform views channel. */
public interface ViewRequestHandler {
    void createPlatformView(ViewCreationRequest request);

    void disposePlatformView(ViewCreationRequest request);

    long createTexture(ViewCreationRequest request);

    void disposeView(int viewId);

    void onScroll(int viewId, int value);

    void dispatchMessage(ViewMessage message);

    /**
     * The callback is told the size that the view's buffer has after the resize.
     */
    void forwardGesture(ViewGesture gesture, GestureCallback callback);

    void onPointerMove(int viewId, double first, double second);

    void clearFocus(int viewId);

    void setInteractive(boolean enabled);
}
