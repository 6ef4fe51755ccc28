package app.quality;

import app.camera.RangeSpec;
import app.recorder.CapabilityInfo;
import app.video.ProfileInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class QualityPicker {

    /** The first wanted quality that has a profile for the range; else AVC without a profile. */
    public static QualityChoice choose(RangeSpec dynamicRange, CapabilityInfo capabilities, List<String> qualities) {
        Map<String, ProfileInfo> byQuality = capabilities.profiles.getOrDefault(dynamicRange, Collections.emptyMap());
        for (String quality : qualities) {
            ProfileInfo profile = byQuality.get(quality);
            if (profile != null) {
                return new QualityChoice(profile.mimeType, profile);
            }
        }
        return new QualityChoice("video/avc", null);
    }
}
