package playback;

import extractor.TrackSink;
import java.io.ByteArrayOutputStream;

/** Collects the samples of one track of a media chunk. */
public class ChunkTrackOutput implements TrackSink {
    public final ByteArrayOutputStream samples = new ByteArrayOutputStream();

    @Override
    public void sampleData(byte[] data, int offset, int length) {
        this.samples.write(data, offset, length);
    }
}
