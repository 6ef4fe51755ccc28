/*
 * A lens-facing feature spec that carries one of four modes: off, on, video or preview.
 */
package featuretype;

import feature.FeatureSpec;

public class GdpLensFacingFeature extends FeatureSpec {
    public final Mode mode;

    public GdpLensFacingFeature(Mode mode) {
        super(FeatureType.LENS_FACING);
        this.mode = mode;
    }

    public enum Mode {
        OFF, ON, VIDEO, PREVIEW
    }
}
