/*
 * Watches system recording configuration changes, finds the configuration whose client session id
 * matches the stream's AudioRecord, and reports silence changes through the stream's callback on
 * its executor.
 */
package app.audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Tells the stream's callback, on its executor, when the system silences its recording (API 29+). */
public class RecordingCallback extends AudioManager.AudioRecordingCallback {

    public final RecordingStream stream;

    public RecordingCallback(RecordingStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == this.stream.record.getAudioSessionId()) {
                boolean silenced = config.isClientSilenced();
                // getAndSet stores the new flag and returns the old one, so the callback fires
                // only on a transition, not when the same state is reported again.
                if (this.stream.silenced.getAndSet(silenced) != silenced) {
                    this.stream.callbackExecutor.execute(() -> this.stream.streamCallback.onSilenceStateChanged(silenced));
                }
            }
        }
    }
}
