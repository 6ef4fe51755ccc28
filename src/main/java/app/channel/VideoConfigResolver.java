package app.channel;

import android.util.Range;
import android.util.Size;

import app.camera.RangeSpec;
import app.codec.SettingsBuilder;
import app.recorder.VideoSpecInfo;
import app.supply.ValueSource;
import app.video.ProfileInfo;
import app.video.TimebaseKind;

/** Kind 0: resolves the encoder settings from a video profile, scaled to the surface. */
public class VideoConfigResolver implements ValueSource {

    public final int kind;
    public String mimeType;
    public TimebaseKind inputTimebase;
    public VideoSpecInfo videoSpec;
    public Size surfaceSize;
    public ProfileInfo videoProfile;
    public RangeSpec dynamicRange;
    public Range<Integer> frameRateRange;

    public VideoConfigResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        ProfileInfo p = this.videoProfile;
        // The profile's frame rate, kept inside the expected range unless that is Range(0, 0).
        int frameRate = this.frameRateRange.getUpper() == 0 ? p.frameRate : this.frameRateRange.clamp(p.frameRate);
        // The (8-bit) profile's bitrate scaled by bit depth, frame rate and area, then kept inside
        // the spec's range.
        double scaled = (double) p.bitrate * this.dynamicRange.bitDepth / 8 * frameRate / p.frameRate
                * this.surfaceSize.getWidth() * this.surfaceSize.getHeight() / ((double) p.width * p.height);
        SettingsBuilder builder = new SettingsBuilder();
        builder.mimeType = this.mimeType;
        builder.profile = p.profile;
        builder.inputTimebase = this.inputTimebase;
        builder.resolution = this.surfaceSize;
        builder.frameRate = frameRate;
        builder.captureFrameRate = frameRate;
        builder.bitrate = this.videoSpec.bitrate.clamp((int) scaled);
        return builder.build();
    }
}
