package app.audio;

/** Holds the audio stream a recording reads. */
public class AudioStreamHolder {

    public final RecordingStream stream;

    public AudioStreamHolder(RecordingStream stream) {
        this.stream = stream;
    }
}
