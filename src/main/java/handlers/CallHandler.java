/*
 * Decodes method calls from the platform views channel and forwards each one to the view request
 * handler held as the target bridge handler's secondary. Most arguments come from a JSON map, and
 * the opt getters turn missing fields into 0, an empty string, false or NaN. Create, resize and
 * unknown methods answer the result themselves. The remaining methods forward the call and then
 * reply with a null success.
 */
package handlers;

import app.bridge.BridgeHandler;
import java.util.Map;
import messaging.CallCodec;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import org.json.JSONArray;
import org.json.JSONObject;
import platformviews.ViewCreationRequest;
import platformviews.ViewGesture;
import platformviews.ViewMessage;
import platformviews.ViewRequestHandler;

/** Kind 6: decodes "flutter/platform_views" calls for the view request handler in the target's secondary. */
public final class CallHandler implements MethodCallHandler {
    public final int kind;
    public final Object target;

    public CallHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        ViewRequestHandler views = (ViewRequestHandler) ((BridgeHandler) this.target).secondary;
        // A non-object argument, such as the touch array or the clearFocus int, gives an empty
        // map, so id becomes 0.
        JSONObject m = call.arguments instanceof JSONObject ? (JSONObject) call.arguments : new JSONObject();
        int id = m.optInt("id");
        switch (call.method) {
            case "create":
                ViewCreationRequest request = new ViewCreationRequest(id, m.optString("viewType"), m.optInt("direction"),
                        m.isNull("params") ? null : CallCodec.DEFAULT.encodeMessage(m.opt("params")));
                // Hybrid creation falls through to the shared null success; otherwise the reply
                // carries whatever createTexture returns.
                if (m.optBoolean("hybrid")) {
                    views.createPlatformView(request);
                    break;
                }
                result.success(views.createTexture(request));
                return;
            case "dispose":
                views.disposeView(id);
                break;
            case "resize":
                // The reply waits until the handler calls back with the final width and height.
                views.forwardGesture(new ViewGesture(id, m.optDouble("width"), m.optDouble("height")),
                        (width, height) -> result.success(Map.of("width", width, "height", height)));
                return;
            case "offset":
                views.onPointerMove(id, m.optDouble("top"), m.optDouble("left"));
                break;
            case "touch":
                // Touch arguments must be a JSON array whose first element is the view id.
                JSONArray touch = (JSONArray) call.arguments;
                views.dispatchMessage(new ViewMessage(touch.optInt(0), touch));
                break;
            case "setDirection":
                views.onScroll(id, m.optInt("direction"));
                break;
            case "clearFocus":
                // The bare Integer or Boolean casts here throw ClassCastException for any other
                // argument type.
                views.clearFocus((Integer) call.arguments);
                break;
            case "synchronizeToNativeViewHierarchy":
                views.setInteractive((Boolean) call.arguments);
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }
}
