package app.camera;

import java.util.Objects;

/** A dynamic range: the encoding and the bit depth of the frames. */
public class RangeSpec {
    public final int encoding;
    public final int bitDepth;

    public RangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RangeSpec && ((RangeSpec) o).encoding == this.encoding && ((RangeSpec) o).bitDepth == this.bitDepth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.encoding, this.bitDepth);
    }
}
