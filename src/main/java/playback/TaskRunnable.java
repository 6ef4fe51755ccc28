/*
 * Runnable that hands its argument, as an event payload, to a BridgeHandler's listener when it
 * runs.
 */
package playback;

import app.bridge.BridgeHandler;
import events.EventPayload;
import playerconfig.ListenerTarget;

/** Kind 5: hands an event to the listener of a BridgeHandler. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * run ignores kind and casts both target and its secondary field, so any other kind of target
     * fails with ClassCastException.
     */
    @Override
    public void run() {
        ((ListenerTarget) ((BridgeHandler) this.target).secondary).onEvent((EventPayload) this.argument);
    }
}
