package app.channel;

import io.flutter.plugin.editing.SpellCheckPlugin;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parameters of a channel job: kind 8 answers the spell-check channel, kind 20 carries the video
 * events state, and the billing form carries a billing result.
 */
public class ShareParams implements MethodCallHandler {
    public final int kind;
    public final Object value;

    public ShareParams(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if (!"SpellCheck.initiateSpellCheck".equals(call.method)) {
            result.notImplemented();
            return;
        }
        try {
            JSONArray args = (JSONArray) call.arguments;
            SpellCheckPlugin handler = (SpellCheckPlugin) ((ChannelHandler) this.value).target;
            // With no spell-check handler attached the call is left unanswered.
            if (handler != null) {
                handler.initiateSpellCheck(args.getString(0), args.getString(1), result);
            }
        } catch (JSONException | ClassCastException | NullPointerException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
