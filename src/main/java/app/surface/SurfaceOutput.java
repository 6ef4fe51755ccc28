package app.surface;

import android.util.Size;

/** An output surface of the processor, of one size. */
public class SurfaceOutput {
    public final Size size;

    public SurfaceOutput(Size size) {
        this.size = size;
    }
}
