package app.recorder;

import android.util.Range;

/** What the caller asks of the video: the bitrates it accepts. */
public class VideoSpecInfo {

    public final Range<Integer> bitrate;

    public VideoSpecInfo(Range<Integer> bitrate) {
        this.bitrate = bitrate;
    }
}
