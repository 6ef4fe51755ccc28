package app.encoder;

import android.media.MediaFormat;
import android.util.Size;

import app.codec.SettingsBuilder;
import app.video.TimebaseKind;

/** The settings a video encoder is configured with. */
public class EncodingSettings {

    public final String mimeType;
    public final int profile;
    public final TimebaseKind inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    public final ColorSpaceInfo dataSpace;
    public final int frameRate;
    public final int captureFrameRate;
    public final int iFrameInterval;
    public final int bitrate;

    public EncodingSettings(SettingsBuilder b) {
        this.mimeType = b.mimeType;
        this.profile = b.profile;
        this.inputTimebase = b.inputTimebase;
        this.resolution = b.resolution;
        this.colorFormat = b.colorFormat;
        this.dataSpace = b.dataSpace;
        this.frameRate = b.frameRate;
        this.captureFrameRate = b.captureFrameRate;
        this.iFrameInterval = b.iFrameInterval;
        this.bitrate = b.bitrate;
    }

    public MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(this.mimeType, this.resolution.getWidth(), this.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, this.colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, this.captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, this.iFrameInterval);
        if (this.profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, this.profile);
        }
        if (this.dataSpace.standard() != 0) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, this.dataSpace.standard());
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, this.dataSpace.transfer());
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, this.dataSpace.range());
        }
        return format;
    }
}
