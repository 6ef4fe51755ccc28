package app.surface;

import app.camera.RangeSpec;

/** A surface processor: its renderer, and whether it is active (not released). */
public class SurfaceHost {
    public final Processor processor = new Processor();
    public volatile boolean active = true;

    /** The renderer (stand-in for the GL one): set up once for a dynamic range. */
    public static class Processor {
        public RangeSpec range;

        public void applyRange(RangeSpec range) {
            if (this.range != null) {
                throw new IllegalStateException("Renderer is already initialized");
            }
            this.range = range;
        }
    }
}
