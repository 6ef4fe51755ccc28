package app.camera;

/** A dynamic range: the encoding and the bit depth of the frames. */
public class RangeSpec {
    public final int encoding;
    public final int bitDepth;

    public RangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
