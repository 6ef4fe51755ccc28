/*
 * Holds what a recorder needs to set up its video encoder: a time source, an executor with a
 * serial executor over it, a source of capabilities, the wanted qualities, and whether the
 * data-space workaround applies. The constructor makes the first encoder session. That session
 * runs its callbacks in order on the serial executor, while its other work goes to the plain
 * executor.
 */
package app.recorder;

import app.encoder.EncodingSettings;
import app.executors.SerialExecutor;
import app.supply.ValueSource;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.LongSupplier;

/** A recorder's state: its encoder session, the capabilities it reads and the chosen config. */
public class RecordingController {

    public final LongSupplier timeSource;
    public final Executor executor;
    public final SerialExecutor serialExecutor;
    public final ValueSource capabilitiesSource;
    /** Quality names, most wanted first. */
    public final List<String> qualitySelector;
    public final boolean dataSpaceWorkaround;
    public EncoderSession encoderSession;
    public EncodingSettings videoConfig;
    /** True while an in-progress recording is persistent. */
    public boolean persistent;
    public Object encoder;
    public Throwable setupError;

    public RecordingController(LongSupplier timeSource, Executor executor, ValueSource capabilitiesSource,
            List<String> qualitySelector, boolean dataSpaceWorkaround) {
        this.timeSource = timeSource;
        this.executor = executor;
        // Wraps executor, so callbacks share its threads but never overlap.
        this.serialExecutor = new SerialExecutor(executor);
        this.capabilitiesSource = capabilitiesSource;
        this.qualitySelector = qualitySelector;
        this.dataSpaceWorkaround = dataSpaceWorkaround;
        this.encoderSession = new EncoderSession(timeSource, this.serialExecutor, executor);
    }

    public boolean isPersistentRecording() {
        return this.persistent;
    }

    /**
     * Calls get on the source each time; nothing is cached here.
     */
    public static Object readValue(ValueSource source) {
        return source.get();
    }
}
