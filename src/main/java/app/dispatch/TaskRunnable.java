/*
 * Wraps one deferred action in a Runnable. Each constructor records an integer kind plus up to
 * three untyped slots (target, argument, extra), and run() switches on kind, casts the slots back
 * to the types that branch expects, and performs that single action. The actions include
 * platform-channel calls, result delivery, emoji font loading, view transitions, forwarding web
 * client events over a message channel, dynamic-range application, recorder surface handling,
 * audio and codec lifecycle steps, playback queue updates, event scheduling and network service
 * registration. Instances share no state with one another, and every branch works only on the
 * objects handed in. The caller must therefore pair each kind with slot values of the matching
 * types, or the cast in run() throws ClassCastException.
 */
package app.dispatch;

import app.bridge.SourceKey;

import app.media.DeferredTask;
import app.media.MediaEntry;

import app.handlers.HandlerDispatcher;
import app.handlers.ErrorReporter;
import app.handlers.HandlerTask;

import app.platform.PlatformChannel;
import app.platform.PlatformCodec;
import app.platform.PlatformMessenger;
import app.platform.PlatformResult;

import app.camera.EnumSupport;
import app.camera.RangeSpec;
import app.camera.SurfaceRequestInfo;

import app.util.Checks;
import app.util.FontProviderLookup;
import app.util.InitCallback;
import app.util.Logs;
import app.util.ThreadChecks;

import app.futures.FutureFactory;

import app.pigeon.CallErrors;
import app.pigeon.InstanceRegistry;

import app.video.ByteUtil;
import app.video.ConfigSource;
import app.video.OutputListener;
import app.video.ProfileInfo;
import app.video.ResultDelivery;
import app.video.SurfaceNotifier;
import app.video.SurfaceTracker;
import app.video.TimebaseKind;

import app.channel.AudioSourceCallback;
import app.channel.ChannelCall;
import app.channel.ChannelCallback;
import app.channel.ChannelListener;
import app.channel.VideoConfigResolver;

import app.emoji.FontLoadCallback;
import app.emoji.FontLoader;
import app.emoji.FontProviderEntry;

import app.collect.FrozenList;
import app.collect.ItemList;
import app.collect.ItemSource;

import app.fragments.TransitionController;
import app.fragments.ViewTransition;

import app.webview.ReplyHandler;
import app.webview.WebClientApi;
import app.webview.WebClientProxy;

import app.args.ArgLists;

import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.A_2;
import androidx.lifecycle.z_2;

import app.engine.CaptureEngine;

import com.aheaditec.freerasp.handlers.MethodCallHandler;
import com.google.android.gms.internal.play_billing.x1_2;

import app.player.PlayerHost;

import app.recorder.CapabilityInfo;
import app.recorder.EncoderSession;
import app.recorder.RecorderTask;
import app.recorder.RecordingController;
import app.recorder.SessionResolver;
import app.recorder.StreamCallback;
import app.recorder.SurfaceUpdate;
import app.recorder.VideoSpecInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import app.channels.ChannelRecord;
import app.channels.ChannelState;

import app.playback.PlaybackHost;
import app.playback.PlayerSession;

import app.encoder.CodecWorker;
import app.encoder.ColorSpaceInfo;
import app.encoder.EncoderError;
import app.encoder.EncoderOutput;
import app.encoder.EncodingSettings;
import app.encoder.ErrorListener;
import app.encoder.ErrorTask;
import app.encoder.OutputRegistry;
import app.encoder.SurfaceInput;

import app.checks.ParamChecks;

import app.concurrent.Completer;
import app.concurrent.PendingResult;

import app.surface.SurfaceHost;
import app.surface.SurfaceOutput;
import app.preview.PreviewHost;
import app.keys.ResolvedKey;
import app.config.EmojiConfig;
import app.executors.SerialExecutor;
import app.results.ImmediateResult;
import app.results.ResultUtils;
import app.supply.ValueSource;
import app.quality.DefaultConfigResolver;
import app.quality.QualityChoice;
import app.quality.QualityPicker;
import app.quirks.QuirkRegistry;
import app.codec.ReleaseCallback;
import app.codec.SettingsBuilder;
import app.async.AsyncResult;
import app.audio.AudioInput;
import app.audio.AudioStreamHolder;
import app.audio.AudioTask;
import app.audio.RecordingCallback;
import app.audio.RecordingStream;
import app.compat.AudioRecordHelper;
import app.components.PlayerComponents;
import app.queue.MediaQueue;
import app.sound.TrackReleaser;
import app.posting.PostTask;
import app.transport.EventScheduler;
import app.events.EventPayload;
import app.events.EventRequest;
import app.backends.Backend;
import app.delivery.EventBackend;
import app.work.WorkQueue;
import app.workers.WorkExecutor;
import app.discovery.DiscoveryServer;
import app.discovery.ServiceRegistration;
import app.discovery.ServiceSocket;
import app.discovery.ServiceState;
import app.discovery.SocketDescriptor;
import app.discovery.SocketTable;
import app.options.ReplyOptions;
import app.callbacks.ResultCallback;
import app.sources.EventSource;
import app.sources.Failure;
import app.sources.Outcome;
import app.outputs.OutputSnapshot;
import app.time.TimeSource;

/** Runs one of several deferred actions, selected by {@link #kind}. */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(). Values 0 through 26 each have their own case, and any other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * First slot, whose runtime type is fixed by kind: for example a ChannelHolder for kind 0 or
     * an AudioTrack for kind 23.
     */
    public final Object target;
    /**
     * Second slot, cast according to kind. For kind 2 it holds the id string that is matched
     * against each ConfigSource.
     */
    public final Object argument;
    /**
     * Third slot, cast according to kind. It often holds the completer, callback or executor that
     * receives the branch's outcome.
     */
    public final Object extra;

    /**
     * Fixes kind 7, so run() applies the range through the surface host's processor and then
     * settles the completer with null or with the thrown RuntimeException.
     */
    public TaskRunnable(SurfaceHost manager, RangeSpec instance, Completer completer) {
        kind = 7;
        target = manager;
        argument = instance;
        extra = completer;
    }

    /**
     * Fixes kind 10, the preview-host counterpart of kind 7.
     */
    public TaskRunnable(PreviewHost holder, RangeSpec instance, Completer completer) {
        kind = 10;
        target = holder;
        argument = instance;
        extra = completer;
    }

    /**
     * General form: the caller picks kind and must supply slot objects whose types match the casts
     * in that kind's case of run().
     */
    public TaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 2 puts the id in argument and the observer in extra, which matches how run() reads them
     * back even though the parameter order differs.
     */
    public TaskRunnable(ArrayList channels, A_2 observer, String id) {
        kind = 2;
        target = channels;
        extra = observer;
        argument = id;
    }

    /**
     * Kind 19: run() wraps the message and cause in an EncoderError and passes it to the
     * listener's onEvent.
     */
    public TaskRunnable(ErrorListener callback, int placeholder, String message, Throwable t) {
        kind = 19;
        target = callback;
        argument = message;
        extra = t;
    }

    /**
     * Kind 24 stores the scheduler, the event and the payload; run() later looks up the event's
     * backend by name.
     */
    public TaskRunnable(EventScheduler scheduler, EventRequest event, TimeSource clock, EventPayload context) {
        kind = 24;
        target = scheduler;
        argument = event;
        extra = context;
    }

    /**
     * Stores the ByteUtil, the source key and the callback under the given kind. Kind 26 expects
     * the callback to be a ReplyOptions, and any kind without its own case expects a
     * ResultCallback.
     */
    public TaskRunnable(ByteUtil byteUtil, ResolvedKey position, SourceKey id, Object callback, int kind) {
        this.kind = kind;
        target = byteUtil;
        argument = id;
        extra = callback;
    }

    /**
     * Each branch returns after its one action, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 sends the method name and arguments over the holder's platform channel with
            // no reply handler. If the holder has no channel, the call is dropped without notice.
            case 0: {
                ChannelHolder channel = (ChannelHolder) target;
                String method = (String) argument;
                Object args = extra;

                PlatformChannel messageChannel = channel.channel;
                if (messageChannel != null) {
                    messageChannel.invoke(method, args, null);
                    return;
                }
                return;
            }
            // Kind 1 reports to the delivery's listener. A non-null throwable takes priority and
            // goes to onError; otherwise the list goes to onResult.
            case 1: {
                Throwable throwable = (Throwable) target;
                ResultDelivery callback = (ResultDelivery) argument;
                List list = (List) extra;

                if (throwable != null) {
                    callback.listener.onError(throwable);
                    return;
                }
                callback.listener.onResult(list);
                return;
            }
            // Kind 2 finds the ConfigSource whose id equals the given id and hands the observer to
            // that source's observable through its i method.
            case 2: {
                ArrayList channels = (ArrayList) target;
                A_2 observer = (A_2) extra;
                String id = (String) argument;

                // An IllegalArgumentException anywhere in the lookup ends the task with no effect.
                try {
                    Object match = null;
                    int size = channels.size();
                    // The linear scan stops at the first match, so when ids are duplicated only
                    // the earliest entry in the list receives the observer.
                    for (int index = 0; index < size; index++) {
                        Object next = channels.get(index);
                        if (ParamChecks.same(((ConfigSource) next).id(), id)) {
                            match = next;
                            break;
                        }
                    }
                    ConfigSource matchChannel = (ConfigSource) match;

                    // Finding no match, or a match whose observable is null, does nothing.
                    if (matchChannel != null) {
                        z_2 liveData = matchChannel.observable();
                        if (liveData != null) {
                            liveData.i(observer);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            }
            // Kind 3 finds the font provider for the config's context, gives its loader the
            // executor, and starts an asynchronous font load that reports through initCallback.
            case 3: {
                EmojiConfig config = (EmojiConfig) target;
                InitCallback initCallback = (InitCallback) argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;

                try {
                    FontProviderEntry providerInfo = FontProviderLookup.find(config.context);
                    // A missing provider is turned into an exception so it takes the same failure
                    // path as any error thrown while starting the load.
                    if (providerInfo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    FontLoader emojiFontProvider = providerInfo.loader;
                    // The assignment is made under the loader's own lock, which orders this write
                    // with any other access that synchronizes on that lock.
                    synchronized (emojiFontProvider.lock) {
                        emojiFontProvider.executor = executor;
                    }
                    providerInfo.loader.load(new FontLoadCallback(initCallback, executor));
                    return;
                } catch (Throwable throwable) {
                    initCallback.onFailed(throwable);
                    executor.shutdown();
                    return;
                }
            }
            // Kind 4 finishes a view transition: the container ends the transition it was keeping
            // for the exiting view, and the owning controller is then told this transition is
            // complete.
            case 4: {
                ViewGroup container = (ViewGroup) target;
                View exitingView = (View) argument;
                ViewTransition transition = (ViewTransition) extra;

                ParamChecks.checkParam("$container", container);
                ParamChecks.checkParam("this$0", transition);
                // The container's transition is ended before the controller is notified, so the
                // controller runs after the view has left the container's transition state.
                container.endViewTransition(exitingView);
                ((TransitionController) transition.operations.controller).complete(transition);
                return;
            }
            // Kind 5 forwards a client-certificate request from a web view across the message
            // channel, together with the proxy instance that received it.
            case 5: {
                WebClientProxy handler = (WebClientProxy) target;
                WebView webView = (WebView) argument;
                ClientCertRequest clientCertRequest = (ClientCertRequest) extra;

                WebClientApi host = handler.api;
                HandlerDispatcher callback = new HandlerDispatcher(22);
                host.getClass();
                ParamChecks.checkParam("viewArg", webView);
                ParamChecks.checkParam("requestArg", clientCertRequest);
                ErrorReporter registrar = host.registrar;
                registrar.getClass();
                InstanceRegistry instanceManager = (InstanceRegistry) registrar.instanceManager;
                // If the proxy is not in the instance manager, forwarding stops here. A
                // missing-instance error is built, and nothing is sent.
                if (!instanceManager.contains(handler)) {
                    CallErrors.create("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                            "");
                    return;
                }
                PlatformMessenger messenger = (PlatformMessenger) registrar.messenger;

                PlatformCodec codec = registrar.codec();

                String name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest";

                // Sends the proxy, web view and request as one argument list on the named channel.
                // The reply goes to a ReplyHandler that wraps the dispatcher.
                new ChannelCall(messenger, name, codec, null, 5).send(ArgLists.of(handler, webView, clientCertRequest), new ReplyHandler(25, callback));
                return;
            }
            // Kind 6 takes the same forwarding path as kind 5, but for a resource load request;
            // only the channel name, the argument labels and the reply handler tag differ.
            case 6: {
                WebClientProxy handler = (WebClientProxy) target;
                WebView webView = (WebView) argument;
                WebResourceRequest request = (WebResourceRequest) extra;

                WebClientApi host = handler.api;
                HandlerDispatcher callback = new HandlerDispatcher(22);
                host.getClass();
                ParamChecks.checkParam("webViewArg", webView);
                ParamChecks.checkParam("requestArg", request);
                ErrorReporter registrar = host.registrar;
                registrar.getClass();
                InstanceRegistry instanceManager = (InstanceRegistry) registrar.instanceManager;
                if (!instanceManager.contains(handler)) {
                    CallErrors.create("missing-instance-error",
                            "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                            "");
                    return;
                }
                PlatformMessenger messenger = (PlatformMessenger) registrar.messenger;

                PlatformCodec codec = registrar.codec();

                String name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";

                new ChannelCall(messenger, name, codec, null, 5).send(ArgLists.of(handler, webView, request), new ReplyHandler(26, callback));
                return;
            }
            // Kind 7 applies the dynamic range on the surface host's processor. The completer gets
            // null on success or the RuntimeException on failure; a throwable that is not a
            // RuntimeException escapes run() and leaves the completer unsettled.
            case 7: {
                SurfaceHost surfaceRequestManager = (SurfaceHost) target;
                RangeSpec dynamicRange = (RangeSpec) argument;
                Completer completer = (Completer) extra;

                try {
                    surfaceRequestManager.processor.applyRange(dynamicRange);
                    completer.complete(null);
                    return;
                } catch (RuntimeException exception) {
                    completer.fail(exception);
                    return;
                }
            }
            // Kind 8 runs exactly one of the two runnables. The choice uses the host's active flag
            // as it stands when run() executes, not when the task was built.
            case 8: {
                SurfaceHost manager = (SurfaceHost) target;
                Runnable activeRunnable = (Runnable) argument;
                Runnable regularRunnable = (Runnable) extra;

                if (manager.active) {
                    activeRunnable.run();
                    return;
                }
                regularRunnable.run();
                return;
            }
            // Kind 9 delegates to ChannelCall.apply with a surface output and a map entry.
            case 9: {
                ((ChannelCall) target).apply((SurfaceOutput) argument, (Map.Entry) extra);
                return;
            }
            // Kind 10 mirrors kind 7 for a preview host's processor.
            case 10: {
                PreviewHost holder = (PreviewHost) target;
                RangeSpec dynamicRange = (RangeSpec) argument;
                Completer completer = (Completer) extra;

                try {
                    holder.processor.applyRange(dynamicRange);
                    completer.complete(null);
                    return;
                } catch (RuntimeException exception) {
                    completer.fail(exception);
                    return;
                }
            }
            // Kind 11 mirrors kind 8, choosing by the preview host's active flag.
            case 11: {
                PreviewHost holder = (PreviewHost) target;
                Runnable activeRunnable = (Runnable) argument;
                Runnable regularRunnable = (Runnable) extra;

                if (holder.active) {
                    activeRunnable.run();
                    return;
                }
                regularRunnable.run();
                return;
            }
            // Kind 12 handles a failed outcome from an event source. If that source belongs to the
            // recording currently tracked in the channel state, the record is cleared and finished
            // with the failure's error.
            case 12: {
                CaptureEngine engine = (CaptureEngine) target;
                EventSource source = (EventSource) argument;
                Outcome cause = (Outcome) extra;

                ChannelState channel = engine.channelState;
                // The cast assumes the outcome is a Failure; any other outcome type throws
                // ClassCastException here.
                Throwable error = ((Failure) cause).error;
                channel.getClass();
                ParamChecks.checkParam("source", source);
                ParamChecks.checkParam("cause", error);
                ChannelRecord currentRecordingRecord = channel.current;
                // This is an identity comparison, so a failure from any source other than the
                // current record's leaves the channel state untouched.
                if (currentRecordingRecord != null && source == currentRecordingRecord.source) {
                    // Current is cleared first, so the record is no longer current by the time
                    // finish runs with it.
                    channel.current = null;
                    ChannelState.finish(channel, currentRecordingRecord, false, error, new HandlerTask(24, channel, error), 2);
                    return;
                }
                return;
            }
            case 13: {
                // Kind 13 passes the handler, a string and the platform result to
                // MethodCallHandler.b.
                MethodCallHandler.b((MethodCallHandler) target, (String) argument, (PlatformResult) extra);
                return;
            }
            // Kind 14 answers a surface request for the recorder. Unless the request is already
            // serviced or must be ignored, it builds a fresh encoder session, resolves encoder
            // settings from the request and the owner's capabilities, and configures the session
            // asynchronously.
            case 14: {
                RecorderTask recorder = (RecorderTask) target;
                SurfaceRequestInfo surfaceRequest = (SurfaceRequestInfo) argument;
                TimebaseKind inputTimebase = (TimebaseKind) extra;

                // A request whose future is already done skips all configuration and goes straight
                // to the warning at the end.
                if (!surfaceRequest.completer.future.isDone()) {
                    EncoderSession currentSession = recorder.owner.encoderSession;
                    // The decision uses the session's state ordinal. Ordinals 0, 2 and 4 accept
                    // the request, and any ordinal other than 0 through 4 throws. Ordinals 1 and 3
                    // ignore the request only when the session already holds this same request and
                    // isPersistentRecording() is false. For example, state 1 with the same request
                    // and a non-persistent recording sets ignoreRequest to true, so only the
                    // warning is logged.
                    int state = EnumSupport.ordinal(currentSession.state);

                    boolean ignoreRequest;
                    if (state != 0) {
                        if (state == 2 || state == 4) {
                            ignoreRequest = false;
                        } else if (state == 1 || state == 3) {
                            ignoreRequest = currentSession.surfaceRequest == surfaceRequest
                                    && !recorder.owner.isPersistentRecording();
                        } else {
                            String message = "State " + x1_2.A(currentSession.state) + " is not handled";
                            throw new IllegalStateException(message);
                        }
                    } else {
                        ignoreRequest = false;
                    }

                    if (!ignoreRequest) {
                        RecordingController owner = recorder.owner;
                        // The new session shares the owner's time source and both executors. It is
                        // stored on the owner only after configuration has been started.
                        EncoderSession videoEncoderSession = new EncoderSession(owner.timeSource, owner.serialExecutor, owner.executor);

                        CapabilityInfo videoCapabilities = (CapabilityInfo) RecordingController.readValue(recorder.owner.capabilitiesSource);
                        RangeSpec dynamicRange = surfaceRequest.dynamicRange;
                        // The quality candidate depends on the request's dynamic range, the
                        // capabilities just read from the owner's source, and the owner's
                        // selector.
                        QualityChoice qualityCandidate = QualityPicker.choose(dynamicRange, videoCapabilities, recorder.owner.qualitySelector);

                        VideoSpecInfo videoSpec = videoCapabilities.videoSpec;
                        Size surfaceSize = surfaceRequest.size;
                        Range expectedFrameRateRange = surfaceRequest.frameRateRange;

                        ParamChecks.checkParam("inputTimebase", inputTimebase);
                        ParamChecks.checkParam("videoSpec", videoSpec);
                        ParamChecks.checkParam("surfaceSize", surfaceSize);
                        ParamChecks.checkParam("expectedFrameRateRange", expectedFrameRateRange);

                        ProfileInfo profileProvider = qualityCandidate.profile;
                        ValueSource videoConfigBuilder;
                        // When the candidate carries a profile, the profile-aware resolver is
                        // filled in field by field. Without one, a default resolver is built from
                        // the mime type, timebase, spec, size, range and frame rate.
                        if (profileProvider != null) {
                            String mime = qualityCandidate.mimeType;
                            ParamChecks.checkParam("inputTimebase", inputTimebase);
                            ParamChecks.checkParam("videoSpec", videoSpec);
                            ParamChecks.checkParam("surfaceSize", surfaceSize);
                            ParamChecks.checkParam("videoProfile", profileProvider);
                            ParamChecks.checkParam("dynamicRange", dynamicRange);
                            ParamChecks.checkParam("expectedFrameRateRange", expectedFrameRateRange);
                            VideoConfigResolver resolver = new VideoConfigResolver(0);
                            videoConfigBuilder = resolver;
                            resolver.mimeType = mime;
                            resolver.inputTimebase = inputTimebase;
                            resolver.videoSpec = videoSpec;
                            resolver.surfaceSize = surfaceSize;
                            resolver.videoProfile = profileProvider;
                            resolver.dynamicRange = dynamicRange;
                            resolver.frameRateRange = expectedFrameRateRange;
                        } else {
                            videoConfigBuilder = new DefaultConfigResolver(qualityCandidate.mimeType, inputTimebase, videoSpec, surfaceSize, dynamicRange, expectedFrameRateRange);
                        }

                        // get() produces the settings; every later step uses this value or a
                        // rebuilt copy of it.
                        EncodingSettings videoConfig = (EncodingSettings) videoConfigBuilder.get();

                        boolean dataSpaceWorkaround = recorder.owner.dataSpaceWorkaround;
                        // The data space is replaced only when three conditions all hold: the
                        // resolved data space equals UNSPECIFIED, the owner enabled the
                        // workaround, and the quirk is registered. In that case every field is
                        // copied into a new builder and only the data space changes, to FALLBACK.
                        if (ParamChecks.same(videoConfig.dataSpace, ColorSpaceInfo.UNSPECIFIED)) {
                            MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.current.find(MediaCodecDefaultDataSpaceQuirk.class);
                            if (dataSpaceWorkaround && quirk != null) {
                                SettingsBuilder builder = new SettingsBuilder();
                                builder.mimeType = videoConfig.mimeType;
                                builder.profile = videoConfig.profile;
                                builder.inputTimebase = videoConfig.inputTimebase;
                                builder.resolution = videoConfig.resolution;
                                builder.colorFormat = videoConfig.colorFormat;
                                builder.dataSpace = videoConfig.dataSpace;
                                builder.frameRate = videoConfig.frameRate;
                                builder.captureFrameRate = videoConfig.captureFrameRate;
                                builder.iFrameInterval = videoConfig.iFrameInterval;
                                builder.bitrate = videoConfig.bitrate;
                                builder.dataSpace = ColorSpaceInfo.FALLBACK;
                                videoConfig = builder.build();
                            }
                        }

                        // The owner keeps the final settings, including any data space
                        // replacement.
                        recorder.owner.videoConfig = videoConfig;

                        AsyncResult configuredFuture;
                        // Configuration is accepted only while the fresh session is in ordinal 0.
                        // In any other state, a result that already carries an
                        // IllegalStateException is used as the configure future.
                        int currentState = EnumSupport.ordinal(videoEncoderSession.state);
                        if (currentState != 0) {
                            String message = "configure() shouldn't be called in ".concat(x1_2.A(videoEncoderSession.state));
                            configuredFuture = new ImmediateResult(1, new IllegalStateException(message));
                        } else {
                            // Sets state 2 and records the request before the ready and release
                            // futures are created from the session.
                            videoEncoderSession.state = 2;
                            videoEncoderSession.surfaceRequest = surfaceRequest;
                            Logs.debug("VideoEncoderSession", "Create VideoEncoderSession: " + videoEncoderSession);
                            videoEncoderSession.readyFuture = FutureFactory.create(new SessionResolver(videoEncoderSession, 0));
                            videoEncoderSession.releaseFuture = FutureFactory.create(new SessionResolver(videoEncoderSession, 1));

                            // The encoder is created through a deferred task. Its callback runs on
                            // the session's callback executor, and the configure future handed
                            // onward is obtained from it through ResultUtils.detach.
                            PendingResult encoderFuture = FutureFactory.create(new DeferredTask(videoEncoderSession, surfaceRequest, videoConfig, 3));
                            ResultUtils.addCallback(encoderFuture, new ChannelCallback(28, videoEncoderSession), videoEncoderSession.callbackExecutor);
                            configuredFuture = ResultUtils.detach(encoderFuture);
                        }

                        RecordingController controller = recorder.owner;
                        // The owner's session is replaced whether or not configuration succeeds;
                        // the listener then reacts to the outcome on the owner's serial executor.
                        controller.encoderSession = videoEncoderSession;
                        ResultUtils.addCallback(configuredFuture, new ChannelListener(18, recorder, videoEncoderSession, false), controller.serialExecutor);
                        return;
                    }
                }

                // Reached both for already-serviced requests and for ignored ones. It logs the
                // request, whether it was serviced, and the current session.
                Logs.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.completer.future.isDone() + " VideoEncoderSession: " + recorder.owner.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            }
            // Kind 15 cancels a surface update: it records that a surface arrived immediately and
            // removes the update from both the tracker's list and its pending collection.
            case 15: {
                AtomicBoolean receivedSurfaceImmediately = (AtomicBoolean) target;
                SurfaceNotifier recentlyNotifiedSurfaces = (SurfaceTracker) argument;
                SurfaceUpdate child = (SurfaceUpdate) extra;

                // The main-thread condition is checked before any state changes.
                Checks.ensure("Surface update cancellation should only occur on main thread.", ThreadChecks.isMainThread());
                receivedSurfaceImmediately.set(true);
                ((ArrayList) recentlyNotifiedSurfaces.holder.list).remove(child);
                recentlyNotifiedSurfaces.pending.remove(child);
                return;
            }
            // Kind 16 sets the audio source's callback and executor only in state ordinal 0.
            // Ordinals 1 and 2 raise an AssertionError, and any other ordinal returns without
            // setting anything.
            case 16: {
                AudioInput audioSource = (AudioInput) target;
                Executor callbackExecutor = (Executor) argument;
                AudioSourceCallback callback = (AudioSourceCallback) extra;

                int state = EnumSupport.ordinal(audioSource.state);
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    audioSource.callbackExecutor = callbackExecutor;
                    audioSource.callback = callback;
                }
                return;
            }
            // Kind 17 installs a callback and executor on an audio stream. The stream must not
            // have started yet, and it is checked to be open before the fields change.
            case 17: {
                AudioStreamHolder audioStream = (AudioStreamHolder) target;
                StreamCallback callback = (StreamCallback) argument;
                SerialExecutor callbackExecutor = (SerialExecutor) extra;

                RecordingStream stream = audioStream.stream;
                boolean notStarted = !stream.started.get();
                Checks.ensure("AudioStream can not be started when setCallback.", notStarted);

                stream.ensureOpen();

                stream.streamCallback = callback;
                stream.callbackExecutor = callbackExecutor;

                // From Android Q onward, the recording callback is also registered on the stream's
                // record with the new executor; below Q, only the two fields change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RecordingCallback registered = stream.recordingCallback;
                    // Any earlier registration is removed first and the same callback object is
                    // then reused, so the callback is detached from its old executor before being
                    // registered with the new one.
                    if (registered != null) {
                        AudioRecordHelper.unregister(stream.record, registered);
                    }
                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = new RecordingCallback(stream);
                    }
                    AudioRecordHelper.register(stream.record, callbackExecutor, stream.recordingCallback);
                    return;
                }
                return;
            }
            // Kind 18 replaces the playback queue's items with a frozen copy of the source's
            // current list and then refreshes the queue against the host's timeline.
            case 18: {
                PlayerSession session = (PlayerSession) target;
                ItemSource itemSource = (ItemSource) argument;
                MediaEntry currentEntry = (MediaEntry) extra;

                PlayerComponents components = session.components;
                ItemList list = itemSource.items();

                MediaQueue queue = components.queue;
                PlayerHost host = components.host;
                host.getClass();

                queue.getClass();
                queue.items = FrozenList.copyOf(list);

                // For a non-empty list, the first item becomes queue.first and the given entry
                // becomes current. An empty list leaves both as they were while items becomes
                // empty.
                if (!list.isEmpty()) {
                    queue.first = (MediaEntry) list.get(0);
                    // getClass() throws NullPointerException for a null entry before current is
                    // assigned.
                    currentEntry.getClass();
                    queue.current = currentEntry;
                }

                // The media source is built only when none exists yet; once it is set, later runs
                // keep it and only refresh.
                if (queue.source == null) {
                    queue.source = MediaQueue.buildSource(host, (FrozenList) queue.items, queue.first, queue.factory);
                }
                queue.refresh(((PlaybackHost) host).timeline());
                return;
            }
            case 19: {
                // Kind 19 delivers a single EncoderError built from the message and cause.
                ErrorListener listener = (ErrorListener) target;
                String message = (String) argument;
                Throwable cause = (Throwable) extra;
                listener.onEvent(new EncoderError(message, cause));
                return;
            }
            // Kind 20 completes a codec flush or stop for a worker. Unless the worker is in state
            // 8, the codec is stopped or flushed; the completer then runs, and the worker moves on
            // according to its state at that point.
            case 20: {
                CodecWorker surfaceWorker = (CodecWorker) target;
                ArrayList receivedBufferData = (ArrayList) argument;
                Runnable completerRunnable = (Runnable) extra;

                if (surfaceWorker.state != 8) {
                    if (!receivedBufferData.isEmpty()) {
                        Logs.debug(surfaceWorker.tag, "encoded data and input buffers are returned");
                    }

                    // A flush is possible only for a surface input that is still open when the
                    // stop-after-surface-removal quirk is absent. In that case stopOnFlush chooses
                    // stop over flush, and flushed becomes true either way. In every other case
                    // the codec is stopped and flushed keeps its value.
                    if (surfaceWorker.input instanceof SurfaceInput && !surfaceWorker.inputClosed) {
                        boolean stopCodecAfterSurfaceRemovalEnabled = QuirkRegistry.current.find(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null;
                        if (!stopCodecAfterSurfaceRemovalEnabled) {
                            if (surfaceWorker.stopOnFlush) {
                                Logs.debug(surfaceWorker.tag, "mMediaCodec.stop()");
                                surfaceWorker.codec.stop();
                            } else {
                                Logs.debug(surfaceWorker.tag, "mMediaCodec.flush()");
                                surfaceWorker.codec.flush();
                            }
                            surfaceWorker.flushed = true;
                        } else {
                            Logs.debug(surfaceWorker.tag, "mMediaCodec.stop()");
                            surfaceWorker.codec.stop();
                        }
                    } else {
                        Logs.debug(surfaceWorker.tag, "mMediaCodec.stop()");
                        surfaceWorker.codec.stop();
                    }
                }

                completerRunnable.run();

                // The state is read after the completer has run.
                int currentState = surfaceWorker.state;
                // State 7 ends in finishRelease and skips the reset to state 1.
                if (currentState == 7) {
                    surfaceWorker.finishRelease();
                    return;
                }

                // Buffers are cleared only while flushed is false.
                if (!surfaceWorker.flushed) {
                    surfaceWorker.clearBuffers();
                }

                surfaceWorker.setState(1);
                // After the reset to 1, the captured state decides what follows: 5 restarts the
                // worker, and 6 restarts it and then calls startPending(). For example, a worker
                // in state 6 ends with restart() followed by startPending().
                if (currentState == 5 || currentState == 6) {
                    surfaceWorker.restart();
                    if (currentState == 6) {
                        surfaceWorker.startPending();
                    }
                    return;
                }
                return;
            }
            // Kind 21 stores the executor for the callback in the listener map, replacing any
            // earlier one if the map keeps one value per key. It then posts the current output
            // snapshot to the callback on that executor.
            case 21: {
                OutputRegistry registry = (OutputRegistry) target;
                OutputListener callback = (OutputListener) argument;
                Executor executor = (Executor) extra;

                Map map = registry.listeners;
                // These getClass() calls throw NullPointerException for a null callback or
                // executor before the map is touched.
                callback.getClass();
                executor.getClass();
                map.put(callback, executor);
                OutputSnapshot videoOutputs = registry.snapshot;

                executor.execute(new AudioTask(8, callback, videoOutputs));
                return;
            }
            // Kind 22 posts an error task to the pipeline listener unless the worker has reached
            // state 8. A rejected post is only logged, while a null listener throws from
            // requireNonNull, which is outside the catch.
            case 22: {
                EncoderOutput videoOutput = (EncoderOutput) target;
                Executor pipelineExecutor = (Executor) argument;
                ErrorListener pipelineErrorListener = (ErrorListener) extra;

                CodecWorker worker = videoOutput.worker;
                boolean terminated = worker.state == 8;
                if (!terminated) {
                    try {
                        Objects.requireNonNull(pipelineErrorListener);
                        pipelineExecutor.execute(new ErrorTask(pipelineErrorListener, 1));
                        return;
                    } catch (RejectedExecutionException e) {
                        Logs.error(worker.tag, "Unable to post to the supplied executor.", e);
                        return;
                    }
                }
                return;
            }
            // Kind 23 flushes and releases an audio track. The finally block posts the release
            // callback and counts down pending releases even if flush or release throws.
            case 23: {
                AudioTrack track = (AudioTrack) target;
                Handler handler = (Handler) argument;
                ReleaseCallback callback = (ReleaseCallback) extra;

                try {
                    track.flush();
                    track.release();
                } finally {
                    // The callback is posted only while the handler's looper thread is still
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostTask(20, callback));
                    }
                    // The shared counter is decremented under the lock. When it reaches 0, the
                    // shared release executor is shut down and cleared; shutdown() lets this
                    // running task finish. For example, with two pending releases the first task
                    // leaves 1, and the second shuts the executor down.
                    synchronized (TrackReleaser.LOCK) {
                        int remaining = --TrackReleaser.pendingReleases;
                        if (remaining == 0) {
                            ExecutorService executor = TrackReleaser.releaseExecutor;
                            executor.getClass();
                            executor.shutdown();
                            TrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            // Kind 24 schedules an event on the backend named by the event: that backend decorates
            // the payload, and a task built from the scheduler, event and decorated payload is
            // enqueued on the work queue.
            case 24: {
                EventScheduler scheduler = (EventScheduler) target;
                EventRequest event = (EventRequest) argument;
                String backendName = event.backendName;
                EventPayload payload = (EventPayload) extra;

                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    Backend backend = scheduler.backends.find(backendName);
                    // An unknown backend name is logged as a warning and the event is not
                    // enqueued.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        EventPayload decorated = ((EventBackend) backend).decorate(payload);
                        WorkQueue workQueue = scheduler.workQueue;
                        DeferredTask task = new DeferredTask(scheduler, event, decorated, 4);
                        ((WorkExecutor) workQueue).enqueue(task);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
                return;
            }
            // Kind 25 records the service name. If the socket has a descriptor, it is indexed by
            // the socket's local port and the server is marked listening; the server is refreshed
            // in either case.
            case 25: {
                ServiceRegistration connector = (ServiceRegistration) target;
                String nsdName = (String) argument;
                ServiceSocket netSocket = (ServiceSocket) extra;

                ServiceState serviceState = (ServiceState) connector.owner.service;
                DiscoveryServer activeNsdManager = serviceState.server;
                serviceState.serviceName = nsdName;
                SocketDescriptor descriptor = netSocket.descriptor();
                if (descriptor != null) {
                    SocketTable socketRegistry = activeNsdManager.sockets;
                    int socketId = netSocket.getLocalPort();
                    socketRegistry.index.entries.put(socketId, descriptor);
                    activeNsdManager.listening = true;
                }
                activeNsdManager.refresh();
                return;
            }
            // Kind 26 resolves the source key with ResolvedKey.from and passes it, together with
            // the reply options, to handleReply.
            case 26: {
                ByteUtil tsoProvider = (ByteUtil) target;
                SourceKey tsoProviderWrapped = (SourceKey) argument;
                ReplyOptions options = (ReplyOptions) extra;

                ResolvedKey tso = ResolvedKey.from(tsoProviderWrapped);
                tsoProvider.handleReply(tso, options);
                return;
            }
            // Every kind without its own case lands here: the key is resolved the same way and
            // passed, together with the result callback, to handleResult.
            default: {
                ByteUtil tsoProvider = (ByteUtil) target;
                SourceKey tsoProviderWrapped = (SourceKey) argument;
                ResultCallback callback = (ResultCallback) extra;

                ResolvedKey tso = ResolvedKey.from(tsoProviderWrapped);
                tsoProvider.handleResult(tso, callback);
                return;
            }
        }
    }
}
