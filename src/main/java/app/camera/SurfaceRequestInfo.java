package app.camera;

import android.util.Range;
import android.util.Size;

import app.concurrent.PendingResult;

/** A request for a surface of a size; it is serviced once its completer is settled. */
public class SurfaceRequestInfo {

    public final PendingResult completer = new PendingResult();
    public final Size size;
    public final RangeSpec dynamicRange;
    /** Range(0, 0) when the caller expects no particular frame rate. */
    public final Range<Integer> frameRateRange;

    public SurfaceRequestInfo(Size size, RangeSpec dynamicRange, Range<Integer> frameRateRange) {
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }
}
