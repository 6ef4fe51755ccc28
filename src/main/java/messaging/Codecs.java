package messaging;

/** The codec that the plain method channels use. */
public final class Codecs {
    public static final CallCodec DEFAULT = CallCodec.DEFAULT;

    private Codecs() {
    }
}
