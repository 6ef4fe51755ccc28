package app.encoder;

/** Receives the errors of an encoder. */
public interface ErrorListener {

    void onEvent(EncoderError error);
}
