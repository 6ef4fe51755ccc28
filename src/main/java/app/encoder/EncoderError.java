package app.encoder;

/** An encoder failure: a message and its cause. */
public class EncoderError extends Exception {

    public EncoderError(String message, Throwable cause) {
        super(message, cause);
    }
}
