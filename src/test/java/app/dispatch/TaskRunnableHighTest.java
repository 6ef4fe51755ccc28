/*
 * Robolectric tests for TaskRunnable kinds 21 to 27 and an unknown kind. Most tests build the
 * runnable with collaborators and a kind number, run it once, and check its effects. Results are
 * collected in got, and direct runs each task on the calling thread so that effects are visible at
 * once. The audio helpers create a real track and release it through TrackReleaser, waiting for
 * its worker to finish before checking state.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.*;
import app.bridge.SourceKey;
import app.callbacks.ResultCallback;
import app.delivery.EventBackend;
import app.discovery.*;
import app.encoder.*;
import app.events.*;
import app.options.ReplyOptions;
import app.outputs.OutputSnapshot;
import app.sound.TrackReleaser;
import app.transport.EventScheduler;
import app.video.*;
import app.workers.WorkExecutor;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableHighTest {
    final List<Object> got = new ArrayList<>();
    final Executor direct = Runnable::run;

    @Test
    public void kind21_outputListener() {
        OutputRegistry registry = new OutputRegistry(new OutputSnapshot(List.of("out")));
        List<Runnable> posted = new ArrayList<>();
        Executor executor = posted::add;
        OutputListener listener = got::add;
        // Kind 21 registers the listener under its executor and hands the current snapshot to that
        // executor, so nothing arrives until the posted task runs.
        new TaskRunnable(registry, listener, executor, 21).run();
        assertSame(executor, registry.listeners.get(listener));
        assertTrue(got.isEmpty());
        posted.get(0).run();
        assertEquals(List.of(registry.snapshot), got);
    }

    @Test
    public void kind22_encoderOutputError() {
        CodecWorker worker = new CodecWorker("enc", null, null, null);
        EncoderOutput output = new EncoderOutput(worker);
        ErrorListener listener = got::add;
        new TaskRunnable(output, direct, listener, 22).run();
        assertTrue(got.get(0) instanceof EncoderError);
        // An executor that rejects the task must not make run throw, and nothing is recorded for
        // that run.
        new TaskRunnable(output, (Executor) r -> { throw new RejectedExecutionException(); }, listener, 22).run();
        // Once worker.state is set to 8, no error is delivered, leaving only the one error from
        // the first run.
        worker.state = 8;
        new TaskRunnable(output, direct, listener, 22).run();
        assertEquals(1, got.size());
    }

    AudioTrack track() {
        return new AudioTrack.Builder().setBufferSizeInBytes(4096).setAudioFormat(new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).build();
    }

    void release(AudioTrack track, Handler handler) throws Exception {
        ExecutorService executor;
        // LOCK is held across both the call and the field read, so the executor read back is the
        // one this release started.
        synchronized (TrackReleaser.LOCK) {
            TrackReleaser.release(track, handler, () -> got.add("released"));
            executor = TrackReleaser.releaseExecutor;
        }
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The field is expected to be cleared once the worker finishes, and idling the main looper
        // then runs any callback posted through the main handler.
        assertNull(TrackReleaser.releaseExecutor);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void kind23_trackRelease() throws Exception {
        release(track(), new Handler(Looper.getMainLooper()));
        assertEquals(List.of("released"), got);
    }

    @Test
    public void kind23_deadHandlerThread() throws Exception {
        HandlerThread thread = new HandlerThread("gone");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // The handler's thread is quit and joined before release, so the callback cannot be
        // delivered and got stays empty, although the track is still released.
        thread.quit();
        thread.join();
        release(track(), handler);
        assertTrue(got.isEmpty());
    }

    EventScheduler scheduler(EventBackend backend) {
        // Only the "cct" backend is registered, and the WorkExecutor runs its work inline through
        // direct.
        return new EventScheduler(new EventScheduler.Backends(Map.of("cct", backend)), new WorkExecutor(direct));
    }

    @Test
    public void kind24_eventScheduling() {
        EventScheduler scheduler = scheduler(p -> new EventPayload("cct:" + p.data));
        EventRequest event = new EventRequest("cct");
        new TaskRunnable(scheduler, event, null, new EventPayload("e")).run();
        // The backend's output is stored under the event: "cct:" plus payload "e" gives "cct:e".
        assertEquals("cct:e", scheduler.store.get(event).get(0).data);
    }

    @Test
    public void kind24_missingOrFailingBackend() {
        EventScheduler scheduler = scheduler(p -> { throw new IllegalStateException("down"); });
        new TaskRunnable(scheduler, new EventRequest("other"), null, new EventPayload("e")).run();
        new TaskRunnable(scheduler, new EventRequest("cct"), null, new EventPayload("e")).run();
        // An event that names no registered backend and a backend that throws both leave the store
        // empty, and neither lets the exception escape run.
        assertTrue(scheduler.store.isEmpty());
    }

    @Test
    public void kind25_serviceRegistration() throws Exception {
        DiscoveryServer server = new DiscoveryServer();
        ServiceState state = new ServiceState(server);
        try (ServiceSocket socket = new ServiceSocket(); ServiceSocket unbound = new ServiceSocket()) {
            // With an unbound socket the name is still recorded, but the server is not set
            // listening.
            new TaskRunnable(new ServiceRegistration(server), "early", unbound, 25).run();
            assertEquals("early", state.serviceName);
            assertFalse(server.listening);
            // Port 0 asks for a free port, so the assertions read the chosen port back from the
            // socket.
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            new TaskRunnable(new ServiceRegistration(server), "svc", socket, 25).run();
            assertEquals("svc", state.serviceName);
            assertSame(socket, server.sockets.index.entries.get(socket.getLocalPort()).socket);
            assertEquals(Set.of(socket.getLocalPort()), server.advertised);
        }
    }

    ByteUtil bytes() {
        ByteUtil util = new ByteUtil();
        // The stored key is the namespace and the key joined by a slash, as the "ns/k" path
        // checked in kind 27 shows.
        util.values.put("ns/k", new byte[] {7});
        return util;
    }

    @Test
    public void kind26_reply() {
        new TaskRunnable(bytes(), null, new SourceKey("ns", "k"), new ReplyOptions(got::add), 26).run();
        assertEquals(ByteBuffer.wrap(new byte[] {7}), got.get(0));
    }

    @Test
    public void kind27_andOtherKindsResult() {
        ResultCallback callback = (key, value) -> got.add(key.path + "=" + (value == null ? null : value[0]));
        new TaskRunnable(bytes(), null, new SourceKey("ns", "k"), callback, 27).run();
        // Kind -1 is expected to take the same callback path as kind 27, and a key with no stored
        // bytes reaches the callback as null.
        new TaskRunnable(bytes(), null, new SourceKey("ns", "x"), callback, -1).run();
        assertEquals(List.of("ns/k=7", "ns/x=null"), got);
    }
}
