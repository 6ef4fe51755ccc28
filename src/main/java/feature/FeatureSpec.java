/*
 * A camera feature tagged with a type. It counts as supported when the camera info's supported
 * collection contains it.
 */
package feature;

import featuretype.FeatureType;
import info.CameraInfo;
import usecase.SessionSpec;

/** A camera feature of one type. */
public class FeatureSpec {
    private final FeatureType type;

    public FeatureSpec(FeatureType type) {
        this.type = type;
    }

    public FeatureType getType() {
        return this.type;
    }

    public boolean isSupported(SessionSpec session, CameraInfo cameraInfo) {
        return cameraInfo.supported.contains(this);
    }
}
