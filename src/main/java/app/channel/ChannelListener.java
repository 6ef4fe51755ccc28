/*
 * Completion handler for encoder creation, for the audio or the video encoder as audio chooses. It
 * logs the outcome and records it on the recorder's RecordingController, storing a failure as
 * setupError and a created encoder as encoder.
 */
package app.channel;

import app.recorder.EncoderSession;
import app.recorder.RecorderTask;
import app.recorder.RecordingController;
import app.util.Logs;

import java.util.function.BiConsumer;

/** Kind 18: hands the configured encoder, or the setup error, to the recorder's controller. */
public class ChannelListener implements BiConsumer<Object, Throwable> {

    public final int kind;
    public final RecorderTask recorder;
    public final EncoderSession session;
    /**
     * True for the audio encoder; it only changes the name used in the logs.
     */
    public final boolean audio;

    public ChannelListener(int kind, RecorderTask recorder, EncoderSession session, boolean audio) {
        this.kind = kind;
        this.recorder = recorder;
        this.session = session;
        this.audio = audio;
    }

    @Override
    public void accept(Object encoder, Throwable error) {
        RecordingController owner = this.recorder.owner;
        String name = this.audio ? "AudioEncoder" : "VideoEncoder";
        if (error != null) {
            Logs.debug("Recorder", name + " Setup error: " + error);
            // An error is recorded whichever session is current; only the success path checks the
            // session.
            owner.setupError = error;
        } else {
            Logs.debug("Recorder", name + " is created. " + encoder);
            // A session replaced in the meantime keeps its encoder to itself.
            if (owner.encoderSession == this.session) {
                owner.encoder = encoder;
            }
        }
    }
}
