/*
 * Tracks the recorder's encoder and state. A pending nextState overrides state until applyState
 * commits a new one and clears it.
 */
package recording;

import encoder.EncoderImpl;
import java.util.concurrent.Future;

/** The recorder's encoder and state. */
public class VideoRecorder {
    public Future releaseFuture;
    public EncoderImpl encoder;
    public RecorderState nextState;
    public RecorderState state = RecorderState.IDLING;

    public static void releaseEncoder(EncoderImpl encoder) {
        encoder.released = true;
    }

    public void updateEncoder(EncoderImpl encoder) {
        this.encoder = encoder;
    }

    /**
     * With state RECORDING and nextState STOPPING this reports STOPPING; after applyState(PAUSED)
     * it reports PAUSED.
     */
    public RecorderState currentState() {
        return this.nextState != null ? this.nextState : this.state;
    }

    public void applyState(RecorderState state) {
        this.state = state;
        this.nextState = null;
    }
}
