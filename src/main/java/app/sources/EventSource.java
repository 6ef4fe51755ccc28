package app.sources;

/** A source of the capture engine's records (e.g. the audio source). */
public class EventSource {
}
