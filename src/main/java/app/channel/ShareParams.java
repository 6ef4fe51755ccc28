package app.channel;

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
            String locale = args.getString(0);
            String text = args.getString(1);
            // This host has no spell checker service, so no span of the text is reported misspelled.
            result.success(new JSONArray());
        } catch (JSONException | ClassCastException | NullPointerException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
