package transportstream;

import extractor.OutputTarget;
import mediautil.ByteReader;
import mediautil.TimeAdjuster;

/** Parses the sections of one PID of a transport stream. */
public interface SectionHandler {
    void onEvent(TimeAdjuster timeAdjuster, OutputTarget output, TrackIdSource trackIds);

    void parseSection(ByteReader reader);
}
