package app.channel;

/** Told about an audio source's events on the callback executor. */
public interface AudioSourceCallback {
}
