package app.encoder;

import android.media.MediaFormat;

/** An encoder data space: color standard, transfer and range (0 = unspecified). */
public record ColorSpaceInfo(int standard, int transfer, int range) {

    public static final ColorSpaceInfo UNSPECIFIED = new ColorSpaceInfo(0, 0, 0);
    /** BT.709, used where the codec's default data space is wrong. */
    public static final ColorSpaceInfo FALLBACK = new ColorSpaceInfo(MediaFormat.COLOR_STANDARD_BT709,
            MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);
}
