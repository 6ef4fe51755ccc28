package app.playback;

import java.util.List;

/** A player seen from its listeners. */
public interface PlaybackHost {

    /** The uids of the current timeline's periods, in order. */
    List<Object> timeline();
}
