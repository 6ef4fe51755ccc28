/*
 * Holds the values a video encoder is configured with and turns them into the MediaFormat that the
 * codec's configure call takes. Callers set the public fields before calling toFormat. That method
 * reads mimeType and resolution without checking them, so both must be set first.
 */
package app.encoder;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;

import app.video.TimebaseKind;

/** The settings a video encoder is configured with; profile -1 means no profile. */
public class EncodingSettings implements Cloneable {

    public String mimeType;
    public int profile = -1;
    public TimebaseKind inputTimebase;
    public Size resolution;
    public int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
    public ColorSpaceInfo dataSpace = ColorSpaceInfo.UNSPECIFIED;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval = 1;
    public int bitrate;

    public MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(this.mimeType, this.resolution.getWidth(), this.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, this.colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, this.captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, this.iFrameInterval);
        // A profile of -1 leaves KEY_PROFILE out of the format altogether.
        if (this.profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, this.profile);
        }
        // The three color keys go in together, and only when a standard is set. UNSPECIFIED (all
        // zero) adds none of them, while a nonzero standard also writes transfer and range, even
        // when those are 0.
        if (this.dataSpace.standard() != 0) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, this.dataSpace.standard());
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, this.dataSpace.transfer());
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, this.dataSpace.range());
        }
        return format;
    }
}
