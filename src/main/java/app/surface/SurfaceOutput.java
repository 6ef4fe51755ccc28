package app.surface;

/** An output surface that the processor draws into. */
public class SurfaceOutput {
}
