/*
 * Section handler bound to one PID of a transport stream; it keeps the owning extractor, so it can
 * reach that extractor's reader table, pending program count and mode.
 */
package transport;

import extractor.OutputTarget;
import mediautil.ByteReader;
import mediautil.TimeAdjuster;
import transportstream.SectionHandler;
import transportstream.StreamExtractor;
import transportstream.TrackIdSource;

/** Reads the program map of one PID. */
public class ProgramMapReader implements SectionHandler {
    /**
     * The extractor whose per-PID readers and pending program count this handler belongs with.
     */
    public final StreamExtractor extractor;
    public final int pid;

    public ProgramMapReader(StreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void onEvent(TimeAdjuster timeAdjuster, OutputTarget output, TrackIdSource trackIds) {
    }

    @Override
    public void parseSection(ByteReader reader) {
    }
}
