package app.encoder;

/** Kind 1: tells the pipeline's listener that the encoder output failed. */
public final class ErrorTask implements Runnable {
    public final ErrorListener listener;
    public final int kind;

    public ErrorTask(ErrorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.listener.onEvent(new EncoderError("Encoder output failed", null));
    }
}
