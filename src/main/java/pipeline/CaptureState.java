package pipeline;

/** The capture that runs now and the request waiting for its result. */
public class CaptureState {
    public Object currentRequest;
    public Object pendingCallback;
}
