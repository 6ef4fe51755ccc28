package app.recorder;

/** A pending surface update of a surface consumer. */
public class SurfaceUpdate {
}
