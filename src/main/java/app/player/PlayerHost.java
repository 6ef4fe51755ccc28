package app.player;

import app.playback.PlaybackHost;

import java.util.ArrayList;
import java.util.List;

/** Stand-in player: its timeline's period uids and the index of the period playing now. */
public class PlayerHost implements PlaybackHost {

    public final List<Object> periods = new ArrayList<>();
    public int currentIndex;

    @Override
    public List<Object> timeline() {
        return this.periods;
    }
}
