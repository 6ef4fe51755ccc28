package app.channel;

import java.util.HashMap;
import java.util.Map;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

/** Answers the keyboard channel: "getKeyboardState" gives the pressed keys the channel's handler holds. */
public class KeyboardListener implements MethodCallHandler {
    public final ChannelHandler channel;

    public KeyboardListener(ChannelHandler channel) {
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if (!"getKeyboardState".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // Without a key state held, no key is pressed.
        Object state = this.channel.target;
        result.success(state instanceof Map ? state : new HashMap<>());
    }
}
