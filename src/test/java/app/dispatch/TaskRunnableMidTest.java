/*
 * Runs TaskRunnable for kinds 0 and 14 to 20 on the test thread, with each target, argument and
 * extra built by hand, then asserts on the fields the run changed. Kind 14 reaches the shared
 * RecordingController through a RecorderTask, and kind 20 acts on a CodecWorker that wraps a
 * started MediaCodec. QuirkRegistry.current is static, so noQuirks resets it after every test.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.media.*;
import android.util.*;
import androidx.camera.video.internal.compat.quirk.*;
import app.audio.*;
import app.camera.*;
import app.collect.*;
import app.components.*;
import app.encoder.*;
import app.executors.*;
import app.media.*;
import app.playback.*;
import app.player.*;
import app.queue.*;
import app.quirks.*;
import app.recorder.*;
import app.video.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableMidTest {
    /**
     * Serves as the capability map's key and as the range of every default request.
     */
    private final RangeSpec sdr = new RangeSpec(1, 8);
    /**
     * The clock is fixed at 7 and the executor runs inline. The only profile is HD (profile 8,
     * 10,000,000 bps, 30 fps, 1280x720) under sdr, and the qualities are FHD then HD.
     */
    private final RecordingController owner = new RecordingController(() -> 7L, Runnable::run,
            () -> new CapabilityInfo(new VideoSpecInfo(new Range<>(1, 40_000_000)),
                    Map.of(sdr, Map.of("HD", new ProfileInfo("video/avc", 8, 10_000_000, 30, 1280, 720)))),
            new ArrayList<>(List.of("FHD", "HD")), true);
    private final AtomicBoolean done = new AtomicBoolean();

    @After
    public void noQuirks() {
        QuirkRegistry.current = new QuirkRegistry(List.of());
    }

    private static void run(int kind, Object target, Object argument, Object extra) {
        new TaskRunnable(target, argument, extra, kind).run();
    }

    private SurfaceRequestInfo request(int maxFps, SurfaceRequestInfo r) {
        // Builds a 1920x1080 request with frame range 0 to maxFps, unless an existing request is
        // passed in to be resent.
        r = r != null ? r : new SurfaceRequestInfo(new Size(1920, 1080), sdr, new Range<>(0, maxFps));
        run(14, new RecorderTask(owner), r, TimebaseKind.UPTIME);
        return r;
    }

    @Test
    public void surfaceRequestConfiguresNewSession() {
        EncoderSession old = owner.encoderSession;
        assertTrue(request(24, null).completer.isDone());
        EncoderSession now = owner.encoderSession;
        assertTrue(now != old && now.state == 4 && now.encoder == owner.encoder);
        EncodingSettings config = owner.videoConfig;
        // 18,000,000 is the HD bitrate of 10,000,000 times the pixel ratio (1920x1080)/(1280x720)
        // = 2.25, times the frame ratio 24/30 = 0.8.
        assertTrue(config.profile == 8 && config.frameRate == 24 && config.bitrate == 18_000_000);
    }

    @Test
    public void surfaceRequestBranches() {
        owner.qualitySelector.remove("HD");
        request(0, null);
        EncodingSettings config = owner.videoConfig;
        // With HD removed only FHD remains, and it has no profile, so profile is -1 and the data
        // space is unspecified.
        assertTrue(config.profile == -1 && config.bitrate == 31_500_000 && config.dataSpace == ColorSpaceInfo.UNSPECIFIED);
        // The data-space quirk turns that result into the fallback data space.
        QuirkRegistry.current = new QuirkRegistry(List.of(new MediaCodecDefaultDataSpaceQuirk()));
        SurfaceRequestInfo serviced = request(0, null);
        assertEquals(ColorSpaceInfo.FALLBACK, owner.videoConfig.dataSpace);
        EncoderSession session = owner.encoderSession;
        request(0, serviced);
        // A session in state 2 that receives its own request again is kept. Once the owner is
        // persistent, the same request replaces it.
        session.state = 2;
        session.surfaceRequest = new SurfaceRequestInfo(new Size(9, 9), sdr, new Range<>(0, 0));
        request(0, session.surfaceRequest);
        assertSame(session, owner.encoderSession);
        owner.persistent = true;
        request(0, session.surfaceRequest);
        assertNotSame(session, owner.encoderSession);
        // A session in state 6 makes the next request throw.
        owner.encoderSession.state = 6;
        assertThrows(IllegalStateException.class, () -> request(0, null));
    }

    @Test
    public void surfaceUpdateCancelRemovesChild() {
        SurfaceTracker tracker = new SurfaceTracker();
        SurfaceUpdate child = new SurfaceUpdate();
        tracker.holder.list.add(child);
        tracker.pending.add(child);
        // Kind 15 sets the done target and removes the child extra from both the holder's list and
        // pending.
        run(15, done, tracker, child);
        assertTrue(done.get() && tracker.holder.isEmpty() && tracker.pending.isEmpty());
    }

    @Test
    public void audioSourceCallbackStored() {
        AudioInput source = new AudioInput();
        Executor executor = Runnable::run;
        run(16, source, executor, null);
        assertSame(executor, source.callbackExecutor);
    }

    @Test
    public void audioStreamCallbackRegistersOnce() {
        RecordingStream stream = new RecordingStream(new AudioRecord(1, 44100, 16, 2, 4096));
        AudioStreamHolder holder = new AudioStreamHolder(stream);
        SerialExecutor executor = new SerialExecutor(Runnable::run);
        run(17, holder, null, executor);
        RecordingCallback registered = stream.recordingCallback;
        // A second run keeps the first registered callback in place and stores the executor.
        run(17, holder, null, executor);
        assertTrue(registered == stream.recordingCallback && executor == stream.callbackExecutor);
        stream.record.unregisterAudioRecordingCallback(registered);
    }

    @Test
    public void refusedOffMainOrWhenStarted() throws Exception {
        // Kind 15 run on a new thread fails with IllegalStateException, which FutureTask wraps in
        // an ExecutionException.
        FutureTask<?> off = new FutureTask<>(() -> run(15, done, new SurfaceTracker(), null), null);
        new Thread(off).start();
        assertTrue(assertThrows(ExecutionException.class, off::get).getCause() instanceof IllegalStateException);
        AudioInput source = new AudioInput();
        // Kind 16 fails its assertion while the source is in state 2 or 3.
        for (int state : new int[] {2, 3}) {
            source.state = state;
            assertThrows(AssertionError.class, () -> run(16, source, null, null));
        }
        RecordingStream stream = new RecordingStream(null);
        stream.started.set(true);
        // Kind 17 refuses a stream that has already started.
        assertThrows(IllegalStateException.class, () -> run(17, new AudioStreamHolder(stream), null, null));
    }

    @Test
    public void mediaItemsReplaceQueue() {
        MediaEntry a = new MediaEntry("a"), b = new MediaEntry("b");
        PlayerHost host = new PlayerHost();
        host.periods.addAll(List.of("a", "b"));
        host.currentIndex = 1;
        MediaQueue queue = new MediaQueue();
        PlayerSession session = new PlayerSession(new PlayerComponents(queue, host));
        ItemSource items = new ItemSource();
        items.entries.addAll(List.of(a, b));
        // Kind 18 sets items to an unmodifiable list of the entries, first to a, source to the
        // extra b, and a's timeline to the host's periods.
        run(18, session, items, b);
        assertEquals(List.of(a, b), queue.items);
        assertThrows(UnsupportedOperationException.class, () -> queue.items.add(a));
        assertTrue(queue.first == a && queue.source == b && queue.timelines.get(a) == host.periods);
        // An empty item source clears the items but leaves current and source at b, even though a
        // is passed.
        run(18, session, new ItemSource(), a);
        assertTrue(queue.items.isEmpty() && queue.current == b && queue.source == b);
    }

    @Test
    public void encoderErrorReachesListener() {
        List<EncoderError> errors = new ArrayList<>();
        Throwable cause = new RuntimeException();
        // Kind 0 hands the method reference an EncoderError whose message is the argument and
        // whose cause is the extra.
        new TaskRunnable(errors::add, 0, "failed", cause).run();
        assertTrue(errors.get(0).getMessage().equals("failed") && errors.get(0).getCause() == cause);
    }

    /**
     * Starts a real 640x480 avc encoder, forces the worker's state, and seeds buffers with 1 and
     * pending with a task that sets done. It then runs kind 20, whose Runnable adds 2.
     */
    private CodecWorker worker(int state, Object input) throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 640, 480);
        CodecWorker w = new CodecWorker("E", MediaCodec.createEncoderByType("video/avc"), format, input);
        w.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        w.codec.start();
        w.state = state;
        w.buffers.add(1);
        w.pending.add(() -> done.set(true));
        run(20, w, new ArrayList<>(), (Runnable) () -> w.buffers.add(2));
        return w;
    }

    @Test
    public void codecWorkerFlushesSurfaceInput() throws Exception {
        CodecWorker w = worker(4, new SurfaceInput());
        // From state 4, a surface worker flushes, drops to state 1 and runs the Runnable, so
        // buffers hold 1 and 2. The pending task does not run.
        assertTrue(w.flushed && w.state == 1 && w.buffers.size() == 2 && !done.get());
    }

    @Test
    public void codecWorkerStopsReleasesRestarts() throws Exception {
        // Without surface input, state 4 empties buffers and state 7 ends in state 9.
        assertTrue(worker(4, null).buffers.isEmpty());
        assertEquals(9, worker(7, null).state);
        QuirkRegistry.current = new QuirkRegistry(List.of(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk()));
        CodecWorker w = worker(5, new SurfaceInput());
        // With the stop quirk, a surface worker in state 5 is not flushed: buffers end empty, the
        // state is 2 and the pending task does not run.
        assertTrue(!w.flushed && w.buffers.isEmpty() && w.state == 2 && !done.get());
        worker(6, null);
        // From state 6 the pending task runs.
        assertTrue(done.get());
    }
}
