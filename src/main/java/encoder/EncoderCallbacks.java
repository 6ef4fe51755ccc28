package encoder;

/** The callbacks of one encoder. */
public class EncoderCallbacks {
    public final EncoderImpl encoder;

    public EncoderCallbacks(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
