/*
 * A Runnable that bundles a callback target with its argument so the call can be posted to an
 * executor; run ignores kind.
 */
package app.audio;

import app.outputs.OutputSnapshot;
import app.video.OutputListener;

/** Deferred pipeline callback; kind 8 hands a listener the current outputs. */
public final class AudioTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AudioTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * target must be an OutputListener and argument an OutputSnapshot or null, or the casts throw
     * ClassCastException when run.
     */
    @Override
    public void run() {
        ((OutputListener) this.target).onOutputs((OutputSnapshot) this.argument);
    }
}
