package app.recorder;

/** A recorder's task, run for its controller. */
public class RecorderTask {

    public final RecordingController owner;

    public RecorderTask(RecordingController owner) {
        this.owner = owner;
    }
}
