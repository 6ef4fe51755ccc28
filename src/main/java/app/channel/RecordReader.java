package app.channel;

import extractor.ByteWindow;

/** Reads records out of a window of bytes. */
public class RecordReader {
    public final ByteWindow buffer;

    public RecordReader(ByteWindow buffer) {
        this.buffer = buffer;
    }
}
