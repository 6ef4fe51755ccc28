package app.dispatch;

import static org.junit.Assert.*;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Size;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import app.audio.*;
import app.camera.RangeSpec;
import app.camera.SurfaceRequestInfo;
import app.channel.AudioSourceCallback;
import app.collect.ItemSource;
import app.components.PlayerComponents;
import app.encoder.*;
import app.executors.SerialExecutor;
import app.media.MediaEntry;
import app.playback.PlayerSession;
import app.player.PlayerHost;
import app.queue.MediaQueue;
import app.quirks.QuirkRegistry;
import app.recorder.*;
import app.video.ProfileInfo;
import app.video.SurfaceTracker;
import app.video.TimebaseKind;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableMidTest {
    private final RangeSpec sdr = new RangeSpec(1, 8);
    private final ProfileInfo hd = new ProfileInfo("video/avc", 8, 10_000_000, 30, 1280, 720);
    private final RecordingController owner = new RecordingController(() -> 7L, Runnable::run,
            () -> new CapabilityInfo(new VideoSpecInfo(new Range<>(1, 40_000_000)), Map.of(sdr, Map.of("HD", hd))),
            new ArrayList<>(List.of("FHD", "HD")), true);
    private final RecorderTask recorder = new RecorderTask(owner);
    private final MediaEntry a = new MediaEntry("a");
    private final MediaEntry b = new MediaEntry("b");
    private final AtomicBoolean done = new AtomicBoolean();

    @After
    public void noQuirks() {
        QuirkRegistry.current = new QuirkRegistry(List.of());
    }

    private static void run(int kind, Object target, Object argument, Object extra) {
        new TaskRunnable(target, argument, extra, kind).run();
    }

    private SurfaceRequestInfo request(int maxFps) {
        SurfaceRequestInfo request = new SurfaceRequestInfo(new Size(1920, 1080), sdr, new Range<>(0, maxFps));
        run(14, recorder, request, TimebaseKind.UPTIME);
        return request;
    }

    @Test
    public void surfaceRequestConfiguresNewSession() {
        EncoderSession old = owner.encoderSession;
        SurfaceRequestInfo request = request(24);
        EncoderSession session = owner.encoderSession;
        assertNotSame(old, session);
        assertEquals(4, session.state);
        assertSame(session.encoder, owner.encoder);
        assertTrue(request.completer.isDone());
        EncodingSettings config = owner.videoConfig;
        assertEquals(8, config.profile);
        assertEquals(24, config.frameRate);
        assertEquals(18_000_000, config.bitrate);
    }

    @Test
    public void surfaceRequestWithoutProfileUsesDefaultsAndFallbackDataSpace() {
        owner.qualitySelector.remove("HD");
        request(0);
        assertEquals(-1, owner.videoConfig.profile);
        assertEquals(31_500_000, owner.videoConfig.bitrate);
        assertEquals(ColorSpaceInfo.UNSPECIFIED, owner.videoConfig.dataSpace);
        QuirkRegistry.current = new QuirkRegistry(List.of(new MediaCodecDefaultDataSpaceQuirk()));
        request(0);
        assertEquals(ColorSpaceInfo.FALLBACK, owner.videoConfig.dataSpace);
    }

    @Test
    public void surfaceRequestIgnoredWhenServicedOrOwnAndThrowsOnUnknownState() {
        SurfaceRequestInfo serviced = request(0);
        EncoderSession session = owner.encoderSession;
        run(14, recorder, serviced, TimebaseKind.UPTIME);
        session.surfaceRequest = new SurfaceRequestInfo(new Size(640, 480), sdr, new Range<>(0, 0));
        session.state = 2;
        run(14, recorder, session.surfaceRequest, TimebaseKind.UPTIME);
        assertSame(session, owner.encoderSession);
        owner.persistent = true;
        run(14, recorder, session.surfaceRequest, TimebaseKind.UPTIME);
        assertNotSame(session, owner.encoderSession);
        owner.encoderSession.state = 6;
        assertThrows(IllegalStateException.class, () -> request(0));
    }

    @Test
    public void surfaceUpdateCancelRemovesChild() {
        SurfaceTracker tracker = new SurfaceTracker();
        SurfaceUpdate child = new SurfaceUpdate();
        tracker.holder.list.add(child);
        tracker.pending.add(child);
        run(15, done, tracker, child);
        assertTrue(done.get());
        assertTrue(tracker.holder.isEmpty() && tracker.pending.isEmpty());
    }

    @Test
    public void audioSourceCallbackStoredWhenConfigured() {
        AudioInput source = new AudioInput();
        AudioSourceCallback callback = new AudioSourceCallback() { };
        Executor executor = Runnable::run;
        run(16, source, executor, callback);
        assertSame(callback, source.callback);
        assertSame(executor, source.callbackExecutor);
    }

    @Test
    public void audioStreamCallbackRegistersOnce() {
        RecordingStream stream = new RecordingStream(new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096));
        AudioStreamHolder holder = new AudioStreamHolder(stream);
        StreamCallback callback = silenced -> { };
        SerialExecutor executor = new SerialExecutor(Runnable::run);
        run(17, holder, callback, executor);
        RecordingCallback registered = stream.recordingCallback;
        run(17, holder, callback, executor);
        assertSame(registered, stream.recordingCallback);
        assertSame(callback, stream.streamCallback);
        assertSame(executor, stream.callbackExecutor);
        stream.record.unregisterAudioRecordingCallback(registered);
        stream.started.set(true);
        assertThrows(IllegalStateException.class, () -> run(17, holder, callback, executor));
    }

    @Test
    public void refusedOffMainThreadOrInStartedSource() throws Exception {
        SurfaceTracker tracker = new SurfaceTracker();
        Future<?> off = ForkJoinPool.commonPool().submit(() -> run(15, done, tracker, null));
        assertTrue(assertThrows(ExecutionException.class, off::get).getCause() instanceof IllegalStateException);
        AudioInput source = new AudioInput();
        for (int state : new int[] {2, 3}) {
            source.state = state;
            assertThrows(AssertionError.class, () -> run(16, source, null, null));
        }
    }

    @Test
    public void mediaItemsReplaceQueue() {
        PlayerHost host = new PlayerHost();
        host.periods.addAll(List.of("a", "b"));
        host.currentIndex = 1;
        MediaQueue queue = new MediaQueue();
        PlayerSession session = new PlayerSession(new PlayerComponents(queue, host));
        ItemSource items = new ItemSource();
        items.entries.addAll(List.of(a, b));
        run(18, session, items, b);
        assertEquals(List.of(a, b), queue.items);
        assertThrows(UnsupportedOperationException.class, () -> queue.items.add(a));
        assertSame(a, queue.first);
        assertSame(b, queue.current);
        assertSame(b, queue.source);
        assertSame(host.periods, queue.timelines.get(a));
        run(18, session, new ItemSource(), a);
        assertTrue(queue.items.isEmpty());
        assertSame(b, queue.current);
        assertSame(b, queue.source);
    }

    @Test
    public void encoderErrorReachesListener() {
        List<EncoderError> errors = new ArrayList<>();
        Throwable cause = new RuntimeException();
        new TaskRunnable(errors::add, 0, "failed", cause).run();
        assertEquals("failed", errors.get(0).getMessage());
        assertSame(cause, errors.get(0).getCause());
    }

    private CodecWorker worker(int state, Object input) throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 640, 480);
        MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        CodecWorker worker = new CodecWorker("VideoEncoder", codec, format, input);
        worker.state = state;
        worker.buffers.add(1);
        run(20, worker, new ArrayList<>(List.of(1)), (Runnable) () -> done.set(true));
        return worker;
    }

    @Test
    public void codecWorkerFlushesSurfaceInput() throws Exception {
        CodecWorker worker = worker(4, new SurfaceInput());
        assertTrue(done.get());
        assertTrue(worker.flushed);
        assertEquals(1, worker.state);
        assertEquals(1, worker.buffers.size());
    }

    @Test
    public void codecWorkerStopsReleasesOrRestarts() throws Exception {
        assertTrue(worker(4, new Object()).buffers.isEmpty());
        assertEquals(9, worker(7, new SurfaceInput()).state);
        assertEquals(2, worker(5, new SurfaceInput()).state);
        QuirkRegistry.current = new QuirkRegistry(List.of(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk()));
        CodecWorker stopped = worker(4, new SurfaceInput());
        assertFalse(stopped.flushed);
        assertTrue(stopped.buffers.isEmpty());
        stopped.pending.add(() -> done.set(false));
        stopped.state = 6;
        run(20, stopped, new ArrayList<>(), (Runnable) () -> { });
        assertEquals(2, stopped.state);
        assertFalse(done.get());
    }
}
