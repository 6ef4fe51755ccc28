/*
 * Multi-purpose handler whose behaviour depends on the kind field set by each constructor. It has
 * two untyped slots, primary and secondary, whose types also depend on kind. Each constructor
 * fills the slots, and each method later casts them back to the types it expects, so a method
 * called on an instance built for another kind fails with a ClassCastException or acts on the
 * wrong objects. Callbacks such as onFinished, onError, collectFlow, onListen and onCancel switch
 * on kind to pick a branch. Several platform-view methods route each view id to the secondary
 * controller when its k returns a view, and to the primary otherwise. Some methods replace a slot
 * at run time: onListen and onCancel set and clear the emitter, updateWifiLock creates its lock
 * lazily, and applyConfig swaps in a new config.
 */
package app.bridge;

import flow.DataFlow;
import flow.FlowSink;
import flow.RefSink;
import flow.ValueHolder;

import playback.ChunkTrackOutput;
import playback.TaskRunnable;

import messaging.CallCodec;
import messaging.EventEmitter;
import messaging.EventStream;
import messaging.EventTarget;
import messaging.MethodPipe;
import messaging.StreamListener;

import extractor.BitCursor;
import extractor.ByteWindow;
import extractor.DiscardingTrackSink;
import extractor.OutputTarget;
import extractor.TrackSink;

import payloads.Payload;

import util.ErrorReporter;
import util.LogUtil;
import util.ResultUtils;
import util.Threads;

import targetinfo.TargetNames;

import app.channel.DeferredTask;
import app.channel.NodeHolder;
import app.channel.PendingRequest;
import app.channel.RecordException;
import app.channel.RecordReader;
import app.channel.RecordVisitor;

import transform.MappingSink;

import futures.FutureListener;

import common.ItemSource;
import common.Snapshots;

import processing.OutputConfig;
import processing.OutputSurface;
import processing.SurfaceWorker;

import lang.KeyValue;
import lang.LazyRef;

import collections.EmptyCollection;
import collections.MapUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import events.EventPayload;

import recording.RecorderState;
import recording.VideoRecorder;

import mediautil.ByteReader;
import mediautil.MediaLog;
import mediautil.TimeAdjuster;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.h_2;
import io.flutter.plugin.platform.l_2;
import io.flutter.plugin.platform.n_2;
import io.flutter.plugin.platform.o_2;

import components.ComponentDeps;
import components.ContextComponent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import inject.InstanceHolder;
import inject.ValueFactory;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import playerconfig.KeyedConfig;
import playerconfig.ListenerTarget;

import encoder.Encoder;
import encoder.EncoderCallbacks;
import encoder.EncoderImpl;
import encoder.InputBuffer;

import callables.Block;

import checks.MutableRef;
import checks.ParamChecks;

import transportstream.SectionConsumer;
import transportstream.SectionHandler;
import transportstream.StreamExtractor;
import transportstream.TrackIdSource;

import camera.CallbackList;

import flowops.SourceFlow;

import session.SessionImpl;

import platformviews.GestureCallback;
import platformviews.ViewCreationRequest;
import platformviews.ViewGesture;
import platformviews.ViewMessage;
import platformviews.ViewRequestHandler;

import service.ServiceClient;
import service.ServiceConfig;

import encoding.OutputFormat;

import capture.CaptureJob;

import pipeline.CaptureState;

import securestorage.AuthCallback;
import securestorage.SecureStore;

import record.EventRecord;

import viewfactory.ViewFactory;

import tasks.BoundAction;

import handlers.CallHandler;

import lambdas.LambdaBase;

import intrinsics.CoroutineMarkers;

import functions.Mapper;

import holders.StateHolder;

import tracking.Tracker;

import comparison.DefaultEquality;

import lazyinit.Initializer;

import transport.ProgramMapReader;

import engine.Messenger;

/**
 * Implements many unrelated callback interfaces so that one object can serve as whichever one its
 * kind requires; only the methods matching that kind are meaningful.
 */
public final class BridgeHandler implements DataFlow, StreamListener, FutureListener, RecordVisitor, AuthCallback, h_2, ViewRequestHandler, ValueFactory, SectionHandler {
    public static BridgeHandler instance = null;
    public static DataReportResult reportResult = null;

    // selects which of the bundled behaviours this instance provides
    public final int kind;
    /**
     * Holds a different object for each kind, for example the pending-event list, the byte buffer,
     * the Handler or the Context; every method casts it to the type its branch expects.
     */
    public Object primary;
    /**
     * Second per-kind slot; some methods reassign it later, such as the emitter in onListen, the
     * wifi lock in updateWifiLock and the config in applyConfig.
     */
    public Object secondary;

    /**
     * Generic constructor for kinds whose slots the caller supplies directly; nothing is
     * validated, so the objects must already match what that kind's methods cast them to.
     */
    public BridgeHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Runs the lazily created ServiceClient held in secondary and returns its string result, or
     * the empty string on any failure. A failure can come from creating the client or from the
     * invoke call, which is caught as any Throwable. Either way the error goes to ErrorReporter
     * before the empty string is returned.
     */
    public static String invokeForString(BridgeHandler handler, ArrayList args) {
        OutputFormat format = new OutputFormat(14);

        // getValue runs the lazy initializer on first use; the unboxed value is either the client
        // or a failure marker.
        Object value = ((Result) ((LazyRef) handler.secondary).getValue()).unbox_impl();
        // Only a successfully created client is invoked; a creation failure falls through
        // unchanged to the reporting below.
        if (Result.isSuccess_impl(value)) {
            ((ServiceClient) value).getClass();
            Object outcome;

            try {
                outcome = Result.constructor_impl(ServiceClient.invoke(format, args));
            } catch (Throwable th) {
                // Catching Throwable keeps an exception from invoke away from the caller and turns
                // it into a failed Result instead.
                outcome = Result.constructor_impl(ResultKt.createFailure(th));
            }
            value = Result.box_impl(outcome);
        }
        Object obj = ResultUtils.unwrap(Result.constructor_impl(value));
        Throwable error = Result.exceptionOrNull_impl(obj);
        if (error != null) {
            ErrorReporter.report(error);
        }
        // The cast is reached only on success, where obj is the string produced by invoke.
        return (String) (Result.isFailure_impl(obj) ? "" : obj);
    }

    /**
     * Replaces the current config in secondary with the given one. Before that, for each key list
     * stored in primary's map, it compares the new and current configs restricted to those keys.
     * The map is copied first so the loop iterates a snapshot. The new config is stored only after
     * every entry is checked, so if the loop exits by throwing, secondary keeps the old config.
     */
    public static void applyConfig(BridgeHandler handler, KeyedConfig config) {
        handler.getClass();
        HashMap hashMap = new HashMap((HashMap) handler.primary);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (entry.getKey() != null) {
                throw new ClassCastException();
            }
            List list = (List) entry.getValue();
            if (!filterByKeys(config, list).equals(filterByKeys((KeyedConfig) handler.secondary, list))) {
                throw null;
            }
        }
        handler.secondary = config;
    }

    /**
     * Returns a new config holding only the entries whose key appears in list; the input map is
     * copied, so it is not changed. For example, values {a=1, b=2, c=3} with list [a, c] give
     * {a=1, c=3}. Keys in list that are absent from values are ignored, and an empty list gives an
     * empty config.
     */
    public static KeyedConfig filterByKeys(KeyedConfig config, List list) {
        config.getClass();
        Map values = config.values;
        HashMap hashMap = new HashMap(values);
        // A set makes each membership test constant time instead of scanning the list once per
        // key.
        HashSet hashSet = new HashSet(list);
        // Iterates the original map's keys while removing from the copy, which avoids a
        // ConcurrentModificationException.
        for (String str : (Set<String>) values.keySet()) {
            if (!hashSet.contains(str)) {
                hashMap.remove(str);
            }
        }
        return new KeyedConfig(hashMap);
    }

    /**
     * Encodes a record using the shared buffer and stream built by the default branch of the int
     * constructor. Layout: scheme bytes, a zero byte, value bytes, a zero byte, duration and id as
     * eight-byte big-endian longs, then the raw data. writeBytes keeps only the low byte of each
     * char, so each char contributes exactly one byte.
     */
    public byte[] serialize(EventRecord message) {
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        // Reset comes first so bytes from the previous call are discarded; without it every result
        // would start with earlier records.
        byteArrayOutputStream.reset();
        try {
            dataOutputStream.writeBytes(message.scheme);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(message.value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(message.duration);
            dataOutputStream.writeLong(message.id);
            dataOutputStream.write(message.data);
            // Flushing makes sure everything written through the data stream is in the buffer
            // before copying it out. toByteArray returns a fresh copy, so later calls do not alter
            // the returned array.
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // IOException is rethrown unchecked so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the lazily created ServiceClient from secondary and takes its info field; a creation
     * failure is reported to ErrorReporter and yields null.
     */
    public Payload getResult() {
        Object value = ((Result) ((LazyRef) this.secondary).getValue()).unbox_impl();
        if (Result.isSuccess_impl(value)) {
            value = ((ServiceClient) value).info;
        }
        Object wrapped = Result.constructor_impl(value);
        Throwable error = Result.exceptionOrNull_impl(wrapped);
        if (error != null) {
            ErrorReporter.report(error);
        }
        return (Payload) (Result.isFailure_impl(wrapped) ? null : wrapped);
    }

    /**
     * Tells every StateCallback in the secondary list, in list order, that the session held in
     * primary has closed. cameraId is only checked for null and is not otherwise used.
     */
    public void notifyCameraClosed(String cameraId) {
        ParamChecks.checkNotNull("cameraId", cameraId);
        Iterator<CameraCaptureSession.StateCallback> it = ((List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks).iterator();
        while (it.hasNext()) {
            it.next().onClosed((SessionImpl) this.primary);
        }
    }

    /**
     * Same pattern as notifyCameraClosed, calling onConfigureFailed on each callback with the
     * primary session.
     */
    public void notifyCameraConfigureFailed(String cameraId) {
        ParamChecks.checkNotNull("cameraId", cameraId);
        Iterator<CameraCaptureSession.StateCallback> it = ((List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks).iterator();
        while (it.hasNext()) {
            it.next().onConfigureFailed((SessionImpl) this.primary);
        }
    }

    /**
     * Same pattern as notifyCameraClosed, calling onConfigured on each callback with the primary
     * session.
     */
    public void notifyCameraConfigured(String cameraId) {
        ParamChecks.checkNotNull("cameraId", cameraId);
        Iterator<CameraCaptureSession.StateCallback> it = ((List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks).iterator();
        while (it.hasNext()) {
            it.next().onConfigured((SessionImpl) this.primary);
        }
    }

    /**
     * Emits data plus an event entry set to type through the emitter stored by onListen. While no
     * listener is attached (secondary null, including after onCancel), the event is dropped.
     */
    public void sendEvent(String type, HashMap data) {
        EventEmitter emitter = (EventEmitter) this.secondary;
        if (emitter != null) {
            emitter.emit(MapUtil.plus(data, new KeyValue("event", type)));
        }
    }

    /**
     * Finds the track output for a type by a linear scan of the int array in primary; the same
     * index selects from the ChunkTrackOutput array in secondary, so the two arrays must be
     * parallel. For types {1, 2} and type 2, index 1 matches and secondary[1] is returned. An
     * unmatched type is logged and gets a new DiscardingTrackSink.
     */
    public TrackSink getTrackOutput(int type) {
        int index = 0;
        while (true) {
            int[] types = (int[]) this.primary;
            if (index >= types.length) {
                MediaLog.error("BaseMediaChunkOutput", "Unmatched track of type: " + type);
                return new DiscardingTrackSink();
            }
            if (type == types[index]) {
                return ((ChunkTrackOutput[]) this.secondary)[index];
            }
            index++;
        }
    }

    /**
     * Keeps a Wi-Fi lock held only while both flags are true. The lock is created on the first
     * call with enabled true and reused after that; when enabled is false and no lock exists, the
     * call does nothing. A missing WAKE_LOCK permission or a null WifiManager logs a warning and
     * leaves secondary null, so the next enabled call tries again.
     */
    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        Context context = (Context) this.primary;
        if (enabled && this.secondary == null) {
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
                MediaLog.warn("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                MediaLog.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            } else {
                WifiManager.WifiLock newLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExoPlayer:WifiLockManager");
                this.secondary = newLock;
                // Not reference counted, so repeated acquire calls do not stack and a single
                // release undoes them all.
                newLock.setReferenceCounted(false);
            }
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.secondary;
        if (wifiLock == null) {
            return;
        }
        // enabled true with stayAwake false releases a held lock but keeps the lock object for
        // later calls.
        if (enabled && stayAwake) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }

    /**
     * Posts the event to the Handler in primary as a TaskRunnable of kind 5 bound to this
     * instance. The Handler is null when the constructor got no listener, and then nothing is
     * posted.
     */
    public void postCallback(EventPayload event) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new TaskRunnable(5, this, event));
        }
    }

    /**
     * Completion callback whose meaning depends on kind. Kind 9 ignores the result; 13 hands a
     * ready OutputSurface to a SurfaceWorker; 14 finishes setting up secure storage after
     * biometric authentication; 16 releases and replaces the recorder's encoder. Every other kind
     * drops the finished input buffer from its encoder's pending set.
     */
    @Override
    public void onFinished(Object result) {
        switch (this.kind) {
            case 9:
                return;
            case 13:
                OutputSurface surface = (OutputSurface) result;
                surface.getClass();
                NodeHolder holder = (NodeHolder) this.secondary;
                SurfaceWorker worker = (SurfaceWorker) holder.node;
                // A worker that is already released gets nothing; the surface is closed here and
                // no task is submitted.
                if (worker.released.get()) {
                    surface.close();
                    return;
                } else {
                    DeferredTask task = new DeferredTask(5, worker, surface);
                    Objects.requireNonNull(surface);
                    worker.submit(task, new BoundAction(21, surface));
                    return;
                }
            case 14:
                BiometricPrompt.AuthenticationResult authenticationResult = (BiometricPrompt.AuthenticationResult) result;
                AuthCallback callback = (AuthCallback) this.primary;
                // Exactly one of callback.onFailure or callback.onFinished is called; a failure
                // while building the cipher reports and returns before the success call.
                try {
                    SecureStore store = (SecureStore) this.secondary;
                    // The cipher from the prompt's CryptoObject is passed with the store's
                    // settings to its factory, and the result becomes the store's active cipher.
                    store.cipher = store.cipherFactory.create(store.settings, authenticationResult.getCryptoObject().getCipher());
                    Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
                } catch (Exception e) {
                    Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
                    callback.onFailure(e);
                    return;
                }
                callback.onFinished(null);
                return;
            case 16:
                Encoder releasable = (Encoder) result;
                VideoRecorder recorder = (VideoRecorder) this.secondary;
                LogUtil.debug("Recorder", "VideoEncoder can be released: " + releasable);
                // A null result means there is no encoder to release, so nothing changes.
                if (releasable != null) {
                    Future future = recorder.releaseFuture;
                    // cancel(false) does not interrupt a running release. The encoder is released
                    // here only when the cancel succeeded and it is still the recorder's current
                    // encoder, so an encoder that has already been replaced is not released from
                    // this path.
                    if (future != null && future.cancel(false)) {
                        EncoderImpl current = recorder.encoder;
                        if (current != null && current == releasable) {
                            VideoRecorder.releaseEncoder(current);
                        }
                    }
                    // Whether or not the encoder was released here, the recorder moves to the
                    // state held in primary, drops its encoder and reapplies its current state.
                    recorder.nextState = (RecorderState) this.primary;
                    recorder.updateEncoder(null);
                    recorder.applyState(recorder.currentState());
                    return;
                }
                return;
            // Removes the finished buffer from the pending set so it is no longer tracked.
            default:
                ((EncoderCallbacks) this.secondary).encoder.pendingInputs.remove((InputBuffer) this.primary);
                return;
        }
    }

    /**
     * Reads a transport-stream section that lists programs and registers a SectionConsumer with a
     * ProgramMapReader for each new PID. The section is skipped unless its first byte is 0 and the
     * top bit of the second byte is set; the second byte is read only when the first is 0. The
     * four-byte BitCursor from primary is refilled for each entry.
     */
    @Override
    public void parseSection(ByteReader reader) {
        StreamExtractor streamExtractor = (StreamExtractor) this.secondary;
        SparseArray readers = streamExtractor.readers;
        BitCursor bits = (BitCursor) this.primary;
        if (reader.readUnsignedByte() != 0 || (reader.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the rest of the header, leaving the reader at the first program entry.
        reader.skip(6);
        // each program entry takes four bytes
        int count = reader.remaining() / 4;
        // Each entry is a 16-bit program number, three skipped bits, then a 13-bit PID. For bytes
        // 00 01 E1 00, the number is 1 and the PID is 0x100.
        for (int i = 0; i < count; i++) {
            reader.read(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Entries with program number 0 register nothing; their remaining 13 bits are consumed
            // without use.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A PID that already has a reader is left alone, so a repeated section does not
                // create a duplicate reader or raise pendingPrograms twice.
                if (readers.get(pid) == null) {
                    readers.put(pid, new SectionConsumer(new ProgramMapReader(streamExtractor, pid)));
                    streamExtractor.pendingPrograms++;
                }
            }
        }
        // Except in mode 2, the reader at key 0 is removed after a section is handled; in mode 2
        // it stays registered.
        if (streamExtractor.mode != 2) {
            readers.remove(0);
        }
    }

    /**
     * Ignores all three arguments and changes no state.
     */
    @Override
    public void onEvent(TimeAdjuster timeAdjuster, OutputTarget output, TrackIdSource trackIds) {
    }

    @Override
    public void setInteractive(boolean enabled) {
        ((o_2) ((o_2) this.primary).N.b).I = enabled;
    }

    /**
     * Failure callback that switches on kind like onFinished. Kind 9 abandons the current capture
     * request, 13 logs a surface failure and 16 only logs. Every other kind drops the buffer and
     * reports the error through the encoder.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 9:
                // Asserts the main thread before reading or writing captureState.
                Threads.checkMainThread();
                CaptureJob job = (CaptureJob) this.primary;
                CaptureState captureState = (CaptureState) this.secondary;
                // Only a job that is still current is cleared; a failure for a job that was
                // already replaced leaves the newer request untouched.
                if (job == captureState.currentRequest) {
                    LogUtil.warn("CaptureNode", "request aborted, id=" + ((CaptureJob) captureState.currentRequest).id);
                    PendingRequest pending = (PendingRequest) captureState.pendingCallback;
                    if (pending != null) {
                        // The pending request's callback is cleared before currentRequest is
                        // reset.
                        pending.callback = null;
                    }
                    captureState.currentRequest = null;
                    return;
                }
                return;
            case 13:
                int target = ((OutputConfig) this.primary).targets;
                // A CancellationException for target 2 is logged at debug level only; any other
                // failure or target is logged as an error with the target's name.
                if (target == 2 && (error instanceof CancellationException)) {
                    LogUtil.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    LogUtil.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), error);
                    return;
                }
            case 16:
                LogUtil.debug("Recorder", "Error in ReadyToReleaseFuture: " + error);
                return;
            default:
                EncoderImpl failedEncoder = ((EncoderCallbacks) this.secondary).encoder;
                failedEncoder.pendingInputs.remove((InputBuffer) this.primary);
                // Codec failures are reported with code 1 and any other error with code 0, each
                // with its message and the throwable.
                if (error instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
                    failedEncoder.notifyError(1, codecException.getMessage(), codecException);
                    return;
                } else {
                    failedEncoder.notifyError(0, error.getMessage(), error);
                    return;
                }
        }
    }

    /**
     * Stores the same bridge object in both the primary's and the secondary's holders, so both
     * sides see one bridge.
     */
    @Override
    public void f(io.flutter.view.h_2 bridge) {
        ((o_2) this.primary).z.a = bridge;
        ((n_2) this.secondary).y.a = bridge;
    }

    /**
     * Routes by view id: if the secondary controller's k finds a view, the secondary's H handles
     * the call; otherwise the primary's N does. dispatchMessage, disposeView and clearFocus use
     * the same routing.
     */
    @Override
    public void onScroll(int viewId, int value) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(viewId) != null) {
            controller.H.onScroll(viewId, value);
        } else {
            ((o_2) this.primary).N.onScroll(viewId, value);
        }
    }

    /**
     * Builds a new ContextComponent on every call from the Context in the primary holder and the
     * deps from the secondary holder; nothing is cached here.
     */
    @Override
    public Object get() {
        return new ContextComponent((Context) ((InstanceHolder) this.primary).instance, (ComponentDeps) ((ValueHolder) this.secondary).get());
    }

    @Override
    public void dispatchMessage(ViewMessage message) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(message.viewId) != null) {
            controller.H.dispatchMessage(message);
        } else {
            ((o_2) this.primary).N.dispatchMessage(message);
        }
    }

    /**
     * Creates a platform view through the factory registered for the request's type and stores it
     * in the controller's z map under the view id. An unregistered type throws before anything is
     * created. Creation params are decoded with the factory's codec only when present; otherwise
     * the factory gets null. A null getView result throws, and that view is not stored.
     */
    @Override
    public void createPlatformView(ViewCreationRequest request) {
        n_2 controller = (n_2) ((n_2) this.secondary).H.b;
        l_2 registry = controller.a;
        String viewType = request.viewType;
        int viewId = request.viewId;
        ViewFactory factory = (ViewFactory) ((HashMap) registry.b).get(viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        ByteBuffer params = request.params;
        Object args = params != null ? factory.codec.decodeMessage(params) : null;
        PlatformView platformView = factory.create(controller.c, args);
        View view = platformView.getView();
        if (view != null) {
            // The layout direction is applied before the view is stored.
            view.setLayoutDirection(request.direction);
            controller.z.put(viewId, platformView);
        } else {
            throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
        }
    }

    /**
     * Collects from the upstream flow in primary through a wrapping sink. The upstream's return
     * value is passed back only when it is the coroutine-suspended marker, so the caller suspends;
     * any other completion becomes Unit.
     */
    @Override
    public Object collectFlow(FlowSink sink, Continuation continuation) {
        switch (this.kind) {
            case 1:
                // A new MutableRef is made for each collection, so separate collections never
                // share it.
                MutableRef ref = new MutableRef();
                RefSink refSink = new RefSink(ref, sink, (Block) this.secondary);
                Object result = ((DataFlow) this.primary).collectFlow(refSink, continuation);
                return result != CoroutineMarkers.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            default:
                Object mapped = ((DataFlow) this.primary).collectFlow(new MappingSink(sink, (Mapper) this.secondary, 3), continuation);
                return mapped != CoroutineMarkers.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : mapped;
        }
    }

    /**
     * Looks up the view in the secondary controller first and falls back to the primary when that
     * returns null.
     */
    @Override
    public View k(int viewId) {
        n_2 controller = (n_2) this.secondary;
        return controller.k(viewId) != null ? controller.k(viewId) : ((o_2) this.primary).k(viewId);
    }

    /**
     * Forwards the authentication failure unchanged to the AuthCallback in primary.
     */
    @Override
    public void onFailure(Exception error) {
        ((AuthCallback) this.primary).onFailure(error);
    }

    /**
     * Disposal for a request always goes to the primary's N, without consulting the secondary
     * controller.
     */
    @Override
    public void disposePlatformView(ViewCreationRequest request) {
        ((o_2) this.primary).N.disposePlatformView(request);
    }

    /**
     * Gestures for a view that the secondary's k finds are dropped here; only other views are
     * forwarded to the primary's N, along with the callback.
     */
    @Override
    public void forwardGesture(ViewGesture gesture, GestureCallback callback) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(gesture.viewId) != null) {
            return;
        }
        ((o_2) this.primary).N.forwardGesture(gesture, callback);
    }

    /**
     * Same rule as forwardGesture: pointer moves for views found by the secondary's k are ignored.
     */
    @Override
    public void onPointerMove(int viewId, double first, double second) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(viewId) != null) {
            return;
        }
        ((o_2) this.primary).N.onPointerMove(viewId, first, second);
    }

    /**
     * Detaches the emitter when the listener cancels, so later sendEvent calls drop their events
     * until onListen attaches a new one.
     */
    @Override
    public void onCancel(Object arguments) {
        switch (this.kind) {
            case 7:
                this.secondary = null;
                return;
            default:
                this.secondary = null;
                return;
        }
    }

    /**
     * Kind 7 just keeps the emitter. Other kinds first replay every buffered event map in primary
     * to the new target in list order, then clear the list so nothing is sent twice, and only then
     * store the emitter.
     */
    @Override
    public void onListen(Object arguments, EventTarget target) {
        switch (this.kind) {
            case 7:
                this.secondary = (EventEmitter) target;
                return;
            default:
                ArrayList pendingEvents = (ArrayList) this.primary;
                Iterator it = pendingEvents.iterator();
                while (it.hasNext()) {
                    ((EventEmitter) target).emit((Map) it.next());
                }
                pendingEvents.clear();
                this.secondary = (EventEmitter) target;
                return;
        }
    }

    /**
     * Returns false for views the secondary's k finds; other ids are answered by the primary's p.
     */
    @Override
    public boolean p(int viewId) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(viewId) != null) {
            controller.getClass();
            return false;
        }
        return ((o_2) this.primary).p(viewId);
    }

    /**
     * Texture creation is always handled by the primary's N.
     */
    @Override
    public long createTexture(ViewCreationRequest request) {
        return ((o_2) this.primary).N.createTexture(request);
    }

    @Override
    public void disposeView(int viewId) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(viewId) != null) {
            controller.H.disposeView(viewId);
        } else {
            ((o_2) this.primary).N.disposeView(viewId);
        }
    }

    /**
     * Collects the 64-bit value of every type-24 record into the LinkedHashSet in primary, which
     * keeps first-seen order and drops duplicates; other types are ignored. The eight bytes start
     * two past offset.
     */
    @Override
    public void readRecord(int offset, int type) throws RecordException {
        if (type == 24) {
            AbstractCollection ids = (LinkedHashSet) this.primary;
            ByteWindow buffer = ((RecordReader) this.secondary).buffer;
            int start = offset + 2;
            // Example: a low int of -1 is masked to 0xFFFFFFFF rather than sign-extended, and a
            // high int of 1 shifts to 0x100000000, giving 0x1FFFFFFFF.
            buffer.ensureAvailable(start, 8);
            // low and high 32-bit halves form one 64-bit value
            ids.add(buffer.readIntAt(start) & 0xffffffffL | (long) buffer.readIntAt(offset + 6) << 32);
        }
    }

    /**
     * Calls u on the primary first and then on the secondary.
     */
    @Override
    public void u() {
        ((o_2) this.primary).u();
        ((n_2) this.secondary).u();
    }

    @Override
    public void clearFocus(int viewId) {
        n_2 controller = (n_2) this.secondary;
        if (controller.k(viewId) != null) {
            controller.H.clearFocus(viewId);
        } else {
            ((o_2) this.primary).N.clearFocus(viewId);
        }
    }

    /**
     * Returns false while the secondary's FlutterJNI is absent; otherwise returns what that engine
     * reports for IsSurfaceControlEnabled.
     */
    @Override
    public boolean x() {
        FlutterJNI flutterJNI = ((n_2) this.secondary).v;
        if (flutterJNI == null) {
            return false;
        }
        return flutterJNI.IsSurfaceControlEnabled();
    }

    // same as the three-argument form, with the two objects given in swapped order
    public BridgeHandler(int kind, Object secondary, Object primary, boolean swapped) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 0: configures a parameter object with value, then uses one factory built from context
     * to create two service proxies sharing those parameters: a BugTrackMessageService in primary
     * and a DataReportService in secondary.
     */
    public BridgeHandler(Context context, String value) {
        this.kind = 0;
        ab params = new ab();
        params.a(value);
        com.alipay.android.phone.mrpc.core.h_2 factory = new com.alipay.android.phone.mrpc.core.h_2(context);
        this.primary = (BugTrackMessageService) factory.a(BugTrackMessageService.class, params);
        this.secondary = (DataReportService) factory.a(DataReportService.class, params);
    }

    /**
     * Kind 6: secondary is a LazyRef, so the ServiceClient read by invokeForString and getResult
     * is created on first access by an Initializer bound to this instance.
     */
    public BridgeHandler(ServiceConfig serviceConfig) {
        this.kind = 6;
        this.primary = serviceConfig;
        Initializer initializer = new Initializer(2, this);
        this.secondary = new LazyRef(initializer);
    }

    /**
     * Kind 5: a non-null Handler is required when a listener is given, and the null check throws
     * otherwise. With a null listener the Handler is discarded, so postCallback then posts
     * nothing.
     */
    public BridgeHandler(Handler handler, ListenerTarget listener) {
        this.kind = 5;
        if (listener != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Kind 7: registers this instance as the stream's handler, so onListen and onCancel manage the
     * emitter in secondary.
     */
    public BridgeHandler(EventStream stream) {
        this.kind = 7;
        this.primary = stream;
        stream.setHandler(this);
    }

    /**
     * Kind 4: opens a method pipe on the flutter/platform_views channel with the default codec and
     * installs a CallHandler of kind 6, bound to this instance, to receive its calls.
     */
    public BridgeHandler(Messenger messenger) {
        this.kind = 4;
        CallHandler callHandler = new CallHandler(6, this);
        MethodPipe pipe = new MethodPipe(messenger, "flutter/platform_views", CallCodec.DEFAULT, null);
        this.primary = pipe;
        pipe.setHandler(callHandler);
    }

    /**
     * Kind-only constructor. The default branch sits between cases, but Java still matches 21, 26
     * and 27 to their own cases. Only kinds other than 15, 19, 21, 26 and 27 get the 512-byte
     * buffer and DataOutputStream that serialize uses. Kind 19 leaves both slots null.
     */
    public BridgeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.primary = new ArrayList();
                return;
            case 19:
                return;
            default:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            case 21:
                // Kind 21 starts with an empty key-list map and the empty config that applyConfig
                // compares against.
                this.primary = new HashMap();
                this.secondary = KeyedConfig.EMPTY;
                return;
            case 26:
                this.primary = new AtomicReference();
                this.secondary = new Tracker(0);
                return;
            case 27:
                this.primary = new SessionImpl();
                this.secondary = StateHolder.of(EmptyCollection.INSTANCE);
                return;
        }
    }

    /**
     * Kind 17 holds only the Context, the shape updateWifiLock expects; secondary stays null until
     * a lock is created.
     */
    public BridgeHandler(Context context) {
        this.kind = 17;
        this.primary = context;
    }

    /**
     * Kind 1: collectFlow wraps each collection of source with block through a RefSink.
     */
    public BridgeHandler(DataFlow source, Block block) {
        this.kind = 1;
        this.primary = source;
        this.secondary = (LambdaBase) block;
    }

    public BridgeHandler(SourceFlow upstream) {
        this.kind = 3;
        this.primary = upstream;
        this.secondary = DefaultEquality.INSTANCE;
    }

    public BridgeHandler(ItemSource items, int[] types) {
        this.kind = 18;
        this.primary = Snapshots.copyOf(items);
        this.secondary = types;
    }

    /**
     * Kind 23: parseSection reuses the four-byte BitCursor for every program entry, so the cursor
     * holds only the entry currently being read.
     */
    public BridgeHandler(StreamExtractor streamExtractor) {
        this.kind = 23;
        this.secondary = streamExtractor;
        this.primary = new BitCursor(4, new byte[4]);
    }
}
