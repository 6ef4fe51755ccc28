/*
 * Builds a config resolver for the case where no quality profile matched. The constructor fills
 * the resolver's inputs from its arguments and takes BASELINE as the profile.
 */
package app.quality;

import android.util.Range;
import android.util.Size;

import app.camera.RangeSpec;
import app.channel.VideoConfigResolver;
import app.recorder.VideoSpecInfo;
import app.video.ProfileInfo;
import app.video.TimebaseKind;

/** Resolves the encoder settings without a profile, from a 14 Mbit/s 1280x720 at 30 fps baseline. */
public class DefaultConfigResolver extends VideoConfigResolver {

    /**
     * Going by the class comment, this is no mime type, profile -1, 14,000,000 bit/s, 30 fps and
     * 1280x720.
     */
    static final ProfileInfo BASELINE = new ProfileInfo(null, -1, 14000000, 30, 1280, 720);

    public DefaultConfigResolver(String mimeType, TimebaseKind inputTimebase, VideoSpecInfo videoSpec, Size surfaceSize,
            RangeSpec dynamicRange, Range<Integer> frameRateRange) {
        super(0);
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.videoSpec = videoSpec;
        this.surfaceSize = surfaceSize;
        this.videoProfile = BASELINE;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }
}
