package app.preview;

import app.surface.SurfaceHost;

/** The dual surface processor of the preview. */
public class PreviewHost extends SurfaceHost {
}
