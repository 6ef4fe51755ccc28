// Stand-in for Flutter's minified virtual-display platform views controller (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import platformviews.GestureCallback;
import platformviews.ViewCreationRequest;
import platformviews.ViewGesture;
import platformviews.ViewMessage;
import platformviews.ViewRequestHandler;

public class o_2 {
    public final Routed N = new Routed(this);
    public final Bridge z = new Bridge();
    public final SparseArray<View> views = new SparseArray<>();
    public boolean I;

    public View k(int viewId) {
        return this.views.get(viewId);
    }

    public boolean p(int viewId) {
        return this.views.get(viewId) != null;
    }

    public void u() {
        this.views.clear();
    }

    /** Holds the accessibility bridge. */
    public static class Bridge {
        public io.flutter.view.h_2 a;
    }

    /** A controller's channel handler: records each request that reaches it, in order. */
    public static class Routed implements ViewRequestHandler {
        public final Object b;
        public final List<String> calls = new ArrayList<>();

        public Routed(Object b) {
            this.b = b;
        }

        @Override
        public void createPlatformView(ViewCreationRequest request) {
            // This stub only records the request. Flutter's controller builds and attaches the
            // platform view here.
            this.calls.add("create " + request.viewId);
        }

        @Override
        public void disposePlatformView(ViewCreationRequest request) {
            this.calls.add("disposePlatformView " + request.viewId);
        }

        @Override
        public long createTexture(ViewCreationRequest request) {
            this.calls.add("createTexture " + request.viewId);
            // Returns the view id as the texture id, whereas Flutter returns the id of a texture
            // it registers.
            return request.viewId;
        }

        @Override
        public void disposeView(int viewId) {
            this.calls.add("dispose " + viewId);
        }

        @Override
        public void onScroll(int viewId, int value) {
            this.calls.add("scroll " + viewId);
        }

        @Override
        public void dispatchMessage(ViewMessage message) {
            this.calls.add("message " + message.viewId + " " + message.payload);
        }

        @Override
        public void forwardGesture(ViewGesture gesture, GestureCallback callback) {
            this.calls.add("resize " + gesture.viewId);
            callback.onHandled(gesture.width, gesture.height);
        }

        @Override
        public void onPointerMove(int viewId, double first, double second) {
            this.calls.add("pointer " + viewId);
        }

        @Override
        public void clearFocus(int viewId) {
            this.calls.add("clearFocus " + viewId);
        }

        @Override
        public void setInteractive(boolean enabled) {
            this.calls.add("interactive " + enabled);
        }
    }
}
