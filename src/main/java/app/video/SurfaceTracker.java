package app.video;

/** Tracks the surface updates of one surface edge. */
public class SurfaceTracker extends SurfaceNotifier {
}
