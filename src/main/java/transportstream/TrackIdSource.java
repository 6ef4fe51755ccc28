package transportstream;

/** Gives track ids to section readers. */
public interface TrackIdSource {
}
