package info;

import java.util.Set;

/** A camera and the features it supports. */
public class CameraInfo {
    public final Set supported;

    public CameraInfo(Set supported) {
        this.supported = supported;
    }
}
