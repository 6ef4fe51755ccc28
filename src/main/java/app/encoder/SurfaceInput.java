package app.encoder;

/** Encoder input that arrives through a surface rather than through buffers. */
public class SurfaceInput {
}
