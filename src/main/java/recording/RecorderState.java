/*
 * The values that a VideoRecorder's state and nextState fields take.
 */
package recording;

public enum RecorderState {
    IDLING, PENDING_RECORDING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
