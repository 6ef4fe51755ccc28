/*
 * Turns the reply to a pigeon web view client call into a Kotlin Result and hands it to the
 * dispatcher. A reply that is not a JSON array becomes a channel-error failure naming the method.
 * An array of two or more elements becomes a failure built from its code, message and details, and
 * any other array succeeds with Unit.
 */
package app.webview;

import app.handlers.HandlerDispatcher;
import app.pigeon.CallErrors;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import org.json.JSONArray;

/** Kinds 25 and 26: turns the reply of a web view client call into the callback's Result. */
public class ReplyHandler {
    public final int kind;
    private final HandlerDispatcher callback;

    public ReplyHandler(int kind, HandlerDispatcher callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void reply(Object reply) {
        Object result;
        if (!(reply instanceof JSONArray)) {
            // Kind 25 names onReceivedClientCertRequest; every other kind names requestLoading.
            String name = this.kind == 25 ? "onReceivedClientCertRequest" : "requestLoading";
            result = ResultKt.createFailure(CallErrors.create("channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + name + "'.", ""));
        } else if (((JSONArray) reply).length() > 1) {
            JSONArray list = (JSONArray) reply;
            // Details come from opt, so a two-element array gives null details.
            result = ResultKt.createFailure(CallErrors.create(list.optString(0), list.optString(1), list.opt(2)));
        } else {
            // An empty or one-element array counts as success.
            result = Unit.INSTANCE;
        }
        this.callback.invoke(Result.box_impl(result));
    }
}
