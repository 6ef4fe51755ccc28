package app.playback;

import app.components.PlayerComponents;

/** Collects a player's events; its components track the player's queue. */
public class PlayerSession {

    public final PlayerComponents components;

    public PlayerSession(PlayerComponents components) {
        this.components = components;
    }
}
