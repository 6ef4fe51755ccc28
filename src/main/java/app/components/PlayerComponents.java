package app.components;

import app.player.PlayerHost;
import app.queue.MediaQueue;

/** A player and the queue tracked for it. */
public class PlayerComponents {

    public final MediaQueue queue;
    public final PlayerHost host;

    public PlayerComponents(MediaQueue queue, PlayerHost host) {
        this.queue = queue;
        this.host = host;
    }
}
