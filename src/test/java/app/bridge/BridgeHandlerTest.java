/*
 * Robolectric tests for BridgeHandler, whose constructors bind it to different collaborators: an
 * integer kind with targets, a service config, a messenger, an event stream, an extractor or a
 * flow. One handler type thus covers service calls, serialization, camera, encoder and biometric
 * callbacks, event channels, platform views, transport stream sections, flows and record ids.
 * Channel tests play the engine side through messenger.peer and record what they observe in seen,
 * and JUnit's fresh instance per test gives each test an empty seen.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Application;
import android.hardware.camera2.CameraCaptureSession;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import app.channel.NodeHolder;
import app.channel.PendingRequest;
import app.channel.RecordException;
import app.channel.RecordReader;
import camera.CallbackList;
import capture.CaptureJob;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import components.ContextComponent;
import engine.EngineMessenger;
import events.EventPayload;
import extractor.ByteWindow;
import extractor.DiscardingTrackSink;
import flow.ValueHolder;
import flowops.SourceFlow;
import inject.InstanceHolder;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.l_2;
import io.flutter.plugin.platform.n_2;
import io.flutter.plugin.platform.o_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import lambdas.LambdaBase;
import mediautil.ByteReader;
import messaging.CallCodec;
import messaging.EventEmitter;
import messaging.EventStream;
import messaging.MethodCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import payloads.Payload;
import pipeline.CaptureState;
import playback.ChunkTrackOutput;
import playerconfig.KeyedConfig;
import processing.OutputSurface;
import processing.SurfaceWorker;
import record.EventRecord;
import service.ServiceConfig;
import transportstream.StreamExtractor;
import viewfactory.ViewFactory;

/**
 * Robolectric supplies the Application, the main Looper and the permission and looper shadows that
 * the lock and callback tests use.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlerTest {
    /**
     * Collects what callbacks, listeners and engine-side handlers observe, in arrival order, so
     * each test can compare one list at the end.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Its peer plays the engine side: tests send method calls through it and register handlers on
     * it to catch what the handler sends.
     */
    private final EngineMessenger messenger = new EngineMessenger();
    private final CallCodec codec = CallCodec.DEFAULT;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Catches each message the handler sends on the named channel, decodes it with the shared
     * codec and stores its string form; the reply callback is ignored.
     */
    private void listenOnEngine(String name) {
        messenger.peer.setMessageHandler(name, (message, reply) -> seen.add(codec.decodeMessage(message).toString()));
    }

    @Test
    public void serviceCallAndInfo() {
        BridgeHandler h = new BridgeHandler(new ServiceConfig("host", new Payload("svc")));
        // Elements are joined with commas in list order, so ["a", 1] gives "a,1", and the
        // payload's name becomes the result.
        assertEquals("a,1", BridgeHandler.invokeForString(h, new ArrayList(List.of("a", 1))));
        assertEquals("svc", h.getResult().name);
        ArrayList withNull = new ArrayList();
        withNull.add(null);
        // A list whose only element is null yields an empty string instead of throwing.
        assertEquals("", BridgeHandler.invokeForString(h, withNull));
        // With no host and no payload the call also yields an empty string, and getResult is null
        // rather than a default object.
        BridgeHandler noClient = new BridgeHandler(new ServiceConfig(null, null));
        assertEquals("", BridgeHandler.invokeForString(noClient, new ArrayList(List.of("a"))));
        assertNull(noClient.getResult());
    }

    @Test
    public void keyedConfig() {
        BridgeHandler h = new BridgeHandler(21);
        KeyedConfig config = new KeyedConfig(new HashMap(Map.of("a", 1, "b", 2)));
        // filterByKeys returns a new config with only the requested keys: from {a=1, b=2} with [a]
        // it keeps {a=1}, while the source map still holds both entries.
        assertEquals(Map.of("a", 1), BridgeHandler.filterByKeys(config, List.of("a")).values);
        assertEquals(2, config.values.size());
        // applyConfig stores the very same config object in the handler's secondary slot, not a
        // copy.
        BridgeHandler.applyConfig(h, config);
        assertSame(config, h.secondary);
    }

    @Test
    public void serializeEventRecord() {
        BridgeHandler h = new BridgeHandler(0);
        EventRecord record = new EventRecord("ab", "c", 1, 2, new byte[] {7, 8, 9});
        // The first result is discarded; checking only the second means nothing left by an earlier
        // call may change the size or bytes of the output.
        h.serialize(record);
        byte[] out = h.serialize(record);
        // Only three bytes are probed: index 2 holds 0, index 12 holds 1 and index 21 holds 7, the
        // first value of the record's data.
        assertEquals(24, out.length);
        assertEquals(0, out[2]);
        assertEquals(1, out[12]);
        assertEquals(7, out[21]);
    }

    @Test
    public void cameraSessionCallbacks() {
        // Kind 27 keeps a callback list in secondary and its session object in primary; each
        // notify method reaches the matching StateCallback method of the listed callback.
        BridgeHandler h = new BridgeHandler(27);
        ((CallbackList) h.secondary).callbacks.add(new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                seen.add("configured");
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                seen.add("failed");
            }

            @Override
            public void onClosed(CameraCaptureSession session) {
                // Records "closed" only when the session passed in is the handler's own primary
                // object, so the check also covers which session is forwarded.
                seen.add(session == h.primary ? "closed" : "other");
            }
        });
        h.notifyCameraConfigured("0");
        h.notifyCameraConfigureFailed("0");
        h.notifyCameraClosed("0");
        // The order in seen matches the order of the three notify calls, each delivered before the
        // next call starts.
        assertEquals(List.of("configured", "failed", "closed"), seen);
        // A null camera id is not tolerated: notifyCameraClosed(null) throws NullPointerException.
        assertThrows(NullPointerException.class, () -> h.notifyCameraClosed(null));
    }

    @Test
    public void eventStreamListenSendCancel() {
        BridgeHandler h = new BridgeHandler(new EventStream(messenger, "events", codec));
        listenOnEngine("events");
        // The engine side subscribes by sending a listen method call on the stream's channel.
        messenger.peer.send("events", codec.encodeMethodCall(new MethodCall("listen", null)), null);
        h.sendEvent("tick", new HashMap(Map.of("n", 1)));
        // After cancel, the second event is not delivered, so seen holds exactly one message.
        messenger.peer.send("events", codec.encodeMethodCall(new MethodCall("cancel", null)), null);
        h.sendEvent("tick", new HashMap());
        assertEquals(1, seen.size());
        // Checks only that the event name was encoded under the key event, not the whole message.
        assertTrue(seen.get(0).toString().contains("\"event\":\"tick\""));
    }

    @Test
    public void bufferedEventsReplayedOnListen() {
        // Kind 15 keeps queued events in primary while nobody listens; onListen flushes them to
        // the new emitter in insertion order, one message each, then empties the queue.
        BridgeHandler h = new BridgeHandler(15);
        ((ArrayList) h.primary).add(Map.of("n", 1));
        ((ArrayList) h.primary).add(Map.of("n", 2));
        listenOnEngine("events");
        h.onListen(null, new EventEmitter(messenger, "events", codec));
        // Each decoded message prints as a one-element list around the map, so {n=1} arrives as
        // [{"n":1}].
        assertEquals(List.of("[{\"n\":1}]", "[{\"n\":2}]"), seen);
        assertTrue(((ArrayList) h.primary).isEmpty());
        h.onCancel(null);
        // onCancel drops the emitter that secondary held.
        assertNull(h.secondary);
    }

    @Test
    public void trackOutputs() {
        ChunkTrackOutput video = new ChunkTrackOutput();
        // Track ids pair with outputs by index: id 1 with the first output, id 2 with the second.
        BridgeHandler h = new BridgeHandler(0, new int[] {1, 2}, new ChunkTrackOutput[] {new ChunkTrackOutput(), video});
        assertSame(video, h.getTrackOutput(2));
        // An id missing from the table, such as 5, gets a DiscardingTrackSink instead of null.
        assertTrue(h.getTrackOutput(5) instanceof DiscardingTrackSink);
    }

    @Test
    public void wifiLockHeldOnlyWhileBothFlags() {
        BridgeHandler denied = new BridgeHandler(app);
        Shadows.shadowOf(app).denyPermissions("android.permission.WAKE_LOCK");
        // With WAKE_LOCK denied, updateWifiLock creates no lock at all, so secondary stays null.
        denied.updateWifiLock(true, true);
        assertNull(denied.secondary);
        Shadows.shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        BridgeHandler h = new BridgeHandler(app);
        // With the permission granted and both flags true the lock is created and held.
        h.updateWifiLock(true, true);
        WifiManager.WifiLock lock = (WifiManager.WifiLock) h.secondary;
        assertTrue(lock.isHeld());
        // Clearing the second flag releases the lock read above, so it is held only while both
        // flags are true.
        h.updateWifiLock(true, false);
        assertFalse(lock.isHeld());
    }

    @Test
    public void listenerCallbackOnHandlerThread() {
        EventPayload event = new EventPayload("e");
        // The event is posted through the main-looper Handler, and the listener sees it once that
        // looper is idled.
        new BridgeHandler(new Handler(Looper.getMainLooper()), e -> seen.add(e)).postCallback(event);
        // With no Handler and no listener, postCallback adds nothing and does not throw, so seen
        // ends with a single event.
        new BridgeHandler((Handler) null, (playerconfig.ListenerTarget) null).postCallback(event);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event), seen);
    }

    @Test
    public void futureCallbacks() {
        CaptureJob job = new CaptureJob(1);
        CaptureState state = new CaptureState();
        PendingRequest pending = new PendingRequest("callback");
        state.currentRequest = job;
        state.pendingCallback = pending;
        // Kind 9 clears capture state only when the failed job is the state's current request: job
        // 2 does not match, so currentRequest is left alone.
        new BridgeHandler(9, new CaptureJob(2), state).onError(new Exception());
        assertSame(job, state.currentRequest);
        // The matching job clears both currentRequest and the pending request's callback.
        new BridgeHandler(9, job, state).onError(new Exception());
        assertNull(state.currentRequest);
        assertNull(pending.callback);

        // The worker runs its tasks inline through Runnable::run, so each onFinished takes effect
        // before the next line.
        SurfaceWorker worker = new SurfaceWorker(Runnable::run);
        BridgeHandler surfaces = new BridgeHandler(13, null, new NodeHolder(worker));
        OutputSurface first = new OutputSurface();
        surfaces.onFinished(first);
        worker.released.set(true);
        OutputSurface late = new OutputSurface();
        // Once the worker is marked released, a surface that finishes late is closed instead of
        // added to the worker's list, and the surface added earlier stays open.
        surfaces.onFinished(late);
        assertEquals(List.of(first), worker.surfaces);
        assertTrue(late.closed && !first.closed);
    }

    @Test
    public void encoderRecorderAndBiometricCallbacks() throws Exception {
        encoder.EncoderImpl encoder = new encoder.EncoderImpl((code, message, cause) -> seen.add(code + " " + message));
        encoder.InputBuffer buffer = new encoder.InputBuffer(0);
        encoder.pendingInputs.add(buffer);
        // Kind 0 with an input buffer and encoder callbacks: onError removes that buffer from the
        // encoder's pending inputs and reports code 0 with the exception's message.
        new BridgeHandler(0, buffer, new encoder.EncoderCallbacks(encoder)).onError(new RuntimeException("x"));
        assertTrue(encoder.pendingInputs.isEmpty());
        assertEquals(List.of("0 x"), seen);

        recording.VideoRecorder recorder = new recording.VideoRecorder();
        recorder.encoder = encoder;
        recorder.releaseFuture = new java.util.concurrent.CompletableFuture();
        // Kind 16 built with RECORDING and the recorder: when the encoder finishes it is released
        // and cleared from the recorder, and the recorder's state stays RECORDING.
        new BridgeHandler(16, recording.RecorderState.RECORDING, recorder).onFinished(encoder);
        assertTrue(encoder.released);
        assertNull(recorder.encoder);
        assertEquals(recording.RecorderState.RECORDING, recorder.currentState());

        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The store's function records the settings string and whether it got the very cipher from
        // the prompt, so "settings:true" proves the cipher was passed through unchanged.
        securestorage.SecureStore store = new securestorage.SecureStore("settings", (settings, c) -> settings + ":" + (c == cipher));
        securestorage.AuthCallback callback = new securestorage.AuthCallback() {
            @Override
            public void onFinished(Object result) {
                seen.add("finished");
            }

            @Override
            public void onFailure(Exception error) {
                seen.add("failure");
            }
        };
        // Kind 14: a successful authentication hands the result's cipher to the store, and the
        // callback then reports finished.
        new BridgeHandler(14, callback, store).onFinished(new android.hardware.biometrics.BiometricPrompt.AuthenticationResult(
                new android.hardware.biometrics.BiometricPrompt.CryptoObject(cipher), 1));
        assertEquals("settings:true", store.cipher);
        // When the store's function throws, the callback gets onFailure instead of onFinished;
        // this result carries no crypto object.
        new BridgeHandler(14, callback, new securestorage.SecureStore(null, (settings, c) -> {
            throw new IllegalStateException();
        })).onFinished(new android.hardware.biometrics.BiometricPrompt.AuthenticationResult(null, 1));
        assertEquals(List.of("0 x", "finished", "failure"), seen);
    }

    @Test
    public void patSection() {
        StreamExtractor extractor = new StreamExtractor(0);
        // PID 0 starts with a placeholder reader, so the table has one entry before parsing.
        extractor.readers.put(0, "pat");
        BridgeHandler h = new BridgeHandler(extractor);
        // A section whose first byte is 1 leaves the reader table as it was.
        h.parseSection(new ByteReader(new byte[] {1, (byte) 0x80}));
        assertEquals(1, extractor.readers.size());
        // Parsing this full table replaces the reader at PID 0 instead of adding beside it, so the
        // table size stays 1 while a program reader appears at 0x100 and one program is pending.
        h.parseSection(new ByteReader(new byte[] {0, (byte) 0x80, 0, 0, 0, 0, 0, 0,
            0, 1, (byte) 0xE1, 0, 0, 0, (byte) 0xE0, 0x10, 0, 2, (byte) 0xE1, 0, 9, 9}));
        assertEquals(1, extractor.pendingPrograms);
        assertNotNull(extractor.readers.get(0x100));
        assertNull(extractor.readers.get(0));
        assertEquals(1, extractor.readers.size());
    }

    @Test
    public void platformViewsRouting() {
        o_2 virtual = new o_2();
        HashMap factories = new HashMap();
        n_2 hybrid = new n_2(new l_2(factories), app);
        BridgeHandler h = new BridgeHandler(0, virtual, hybrid);
        View view = new View(app);
        // The factory is registered after the handler is built, so it is looked up when a view is
        // created, not when the handler is constructed.
        factories.put("map", new ViewFactory(codec) {
            @Override
            public PlatformView create(android.content.Context context, Object args) {
                seen.add(args);
                return () -> view;
            }
        });
        // Creation params are encoded with the codec the factory was given, so the factory
        // receives the decoded "p", and the request's RTL layout direction is applied to the new
        // view.
        h.createPlatformView(new platformviews.ViewCreationRequest(5, "map", View.LAYOUT_DIRECTION_RTL, codec.encodeMessage("p")));
        assertSame(view, h.k(5));
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getRawLayoutDirection());
        assertEquals(List.of("p"), seen);
        h.onScroll(5, 1);
        h.onScroll(6, 1);
        h.clearFocus(6);
        assertFalse(h.p(5));
        // Scroll for view 5, made through the factory, goes to the hybrid side's log, while scroll
        // and clearFocus for id 6, never created, go to the virtual side's.
        assertEquals(List.of("scroll 5"), hybrid.H.calls);
        assertEquals(List.of("scroll 6", "clearFocus 6"), virtual.N.calls);
        // A view type with no registered factory fails with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> h.createPlatformView(new platformviews.ViewCreationRequest(7, "none", 0, null)));
    }

    @Test
    public void componentFactory() {
        // get builds the component from the holder's Application and the ComponentDeps that the
        // ValueHolder's constructor reference supplies.
        ContextComponent component = (ContextComponent) new BridgeHandler(0, new InstanceHolder(app),
                (ValueHolder) components.ComponentDeps::new).get();
        assertSame(app, component.context);
        assertNotNull(component.deps);
    }

    @Test
    public void flows() {
        // Without a reducer, consecutive equal values are dropped: 1,1,2,1 gives 1,2,1, the last 1
        // surviving because it differs from the 2 before it.
        new BridgeHandler(new SourceFlow(List.of(1, 1, 2, 1))).collectFlow((v, c) -> seen.add(v), null);
        LambdaBase sum = new LambdaBase() {
            @Override
            public Object invoke(Object acc, Object v) {
                return (Integer) acc + (Integer) v;
            }
        };
        // With a reducer each value is folded into a running result and every result is emitted,
        // the first value as is: 1,2,3 gives 1, 1+2=3 and 3+3=6.
        new BridgeHandler(new SourceFlow(List.of(1, 2, 3)), sum).collectFlow((v, c) -> seen.add(v), null);
        assertEquals(List.of(1, 2, 1, 1, 3, 6), seen);
    }

    @Test
    public void recordIds() throws Exception {
        LinkedHashSet ids = new LinkedHashSet();
        BridgeHandler h = new BridgeHandler(0, ids, new RecordReader(new ByteWindow(new byte[] {0, 0, 1, 0, 0, 0, 2, 0, 0, 0})));
        h.readRecord(0, 24);
        h.readRecord(0, 5);
        // Both reads leave one id in the set, 1L | 2L << 32; the shift binds tighter than the or,
        // so the value is 2 in the high 32 bits and 1 in the low 32 bits, 0x200000001.
        assertEquals(List.of(1L | 2L << 32), new ArrayList(ids));
        // A read whose first argument is 1 fails with RecordException instead of adding an id.
        assertThrows(RecordException.class, () -> h.readRecord(1, 24));
    }

    @Test
    public void platformViewsChannel() {
        // Built from the messenger, the handler answers method calls on flutter/platform_views and
        // forwards them to the object in secondary.
        BridgeHandler h = new BridgeHandler(messenger);
        o_2 virtual = new o_2();
        h.secondary = virtual.N;
        // dispose passes an id map, touch a flat list that is forwarded whole under id 5, and
        // resize a map with width and height.
        for (MethodCall call : List.of(new MethodCall("dispose", Map.of("id", 3)),
                new MethodCall("touch", List.of(5, 100, 120, 0, 1)),
                new MethodCall("resize", Map.of("id", 6, "width", 300.0, "height", 200.5)))) {
            // Replies are recorded in send order, which holds because each reply arrives before
            // send returns.
            messenger.peer.send("flutter/platform_views", codec.encodeMethodCall(call),
                    reply -> seen.add(codec.decodeMessage(reply).toString()));
        }
        assertEquals(List.of("dispose 3", "message 5 [5,100,120,0,1]", "resize 6"), virtual.N.calls);
        // dispose and touch reply with a success envelope holding null.
        assertEquals(List.of("[null]", "[null]"), seen.subList(0, 2));
        // The regex accepts width and height in either order; width, sent as 300.0, comes back
        // written as 300.
        assertTrue(seen.get(2).toString().matches("\\[\\{(\"width\":300,?|\"height\":200.5,?){2}}]"));
    }

    @Test
    public void rpcServices() {
        // The handler builds the two RPC service objects for the given gateway address, which the
        // first one reports at the end of its string form.
        BridgeHandler h = new BridgeHandler(app, "https://gateway.example");
        assertTrue(h.primary instanceof BugTrackMessageService);
        assertTrue(h.secondary instanceof DataReportService);
        assertTrue(h.primary.toString().endsWith("https://gateway.example"));
    }
}
