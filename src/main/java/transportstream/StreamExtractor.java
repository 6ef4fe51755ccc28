package transportstream;

import android.util.SparseArray;

/** A transport stream extractor's state: readers by PID, programs still to map, and its mode. */
public class StreamExtractor {
    public final SparseArray readers = new SparseArray();
    public int pendingPrograms;
    public final int mode;

    public StreamExtractor(int mode) {
        this.mode = mode;
    }
}
