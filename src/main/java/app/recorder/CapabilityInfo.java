package app.recorder;

import app.camera.RangeSpec;
import app.video.ProfileInfo;

import java.util.Map;

/** The camera's video capabilities: the spec and the profile of each quality per dynamic range. */
public class CapabilityInfo {

    public final VideoSpecInfo videoSpec;
    public final Map<RangeSpec, Map<String, ProfileInfo>> profiles;

    public CapabilityInfo(VideoSpecInfo videoSpec, Map<RangeSpec, Map<String, ProfileInfo>> profiles) {
        this.videoSpec = videoSpec;
        this.profiles = profiles;
    }
}
