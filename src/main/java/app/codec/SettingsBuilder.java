package app.codec;

import android.media.MediaCodecInfo;
import android.util.Size;

import app.encoder.ColorSpaceInfo;
import app.encoder.EncodingSettings;
import app.video.TimebaseKind;

/** Builds EncodingSettings; profile -1 means no profile. */
public class SettingsBuilder {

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

    public EncodingSettings build() {
        return new EncodingSettings(this);
    }
}
