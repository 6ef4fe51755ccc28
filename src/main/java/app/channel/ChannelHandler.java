/*
 * Packs many small behaviours into one class: the final kind field, fixed at construction, picks
 * which one an instance carries out, and target holds the object that behaviour acts on. Each
 * method casts target to the type its behaviour expects, so calling a method on an instance built
 * for another kind fails with a ClassCastException. Some constructors also register a handler on a
 * messaging channel (keyboard, spellcheck, video events) that refers back to this instance or to
 * shared state. The callback methods onSuccess, onFailure and onMethodCall switch on kind. Methods
 * such as putString, addLensFacing or resolveFeatureGroup each assume one fixed target type.
 */
package app.channel;

import activity.ActivityResult;
import activity.ActivityResultListener;
import binder.BaseProxy;
import binder.ParcelHelper;
import callback.Consumer;
import camera.CameraLog;
import camera.Checks;
import camera.FeatureValidator;
import camera.UseCaseUtils;
import client.RemoteClient;
import client.ServiceProxy;
import codec.StreamHandlerCodec;
import collections.IterableUtils;
import collections.ListUtils;
import collections.SetUtils;
import compat.TaskDescriptionCompat;
import concurrent.Completer;
import config.UnsupportedConfigException;
import coroutines.ContinuationFrame;
import datastore.DataSource;
import embedding.FlutterHostFragment;
import embedding.PluginDelegate;
import engine.EngineMessenger;
import enums.PlatformEnums;
import errors.UnexpectedCaseException;
import feature.FeatureSpec;
import featuretype.FeatureType;
import featuretype.GdpLensFacingFeature;
import flow.ChannelData;
import flow.PipeCallback;
import functions.Transform;
import group.FeatureGroup;
import group.UseCaseType;
import host.PlatformHost;
import info.CameraInfo;
import info.LensFacingFilter;
import internal.PendingRequest;
import internal.RequestCompleter;
import internal.StringUtils;
import listener.Listener;
import lookup.KeyTypeMap;
import messaging.BinaryMessenger;
import messaging.Codecs;
import messaging.EventChannel;
import messaging.MessageChannel;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import payment.Dismissible;
import platform.ClipboardContentFormat;
import platform.ShareCallback;
import platform.SystemChromeStyle;
import preferences.UpdateTransform;
import request.RemoteRequest;
import resolution.ResolutionResult;
import resolution.Supported;
import resolution.Unsupported;
import resolution.UnsupportedCombination;
import result.ResultCallback;
import scribe.ScribeChannel;
import service.ServiceHost;
import store.SimpleRegistry;
import tasks.BiConsumer;
import tasks.TaskSource;
import usecase.ConfigException;
import usecase.ConfigRequest;
import usecase.ConfigResult;
import usecase.ImageConfig;
import usecase.PreviewConfig;
import usecase.SessionSpec;
import usecase.VideoConfig;
import work.PendingTask;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProxyBillingActivityV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces so one instance can be handed to whichever API its kind
 * serves; each method only works when target has the type that method casts it to.
 */
public class ChannelHandler implements Dismissible, MethodCallHandler, Consumer, ResultCallback, DataSource, BiConsumer, Listener, ActivityResultListener {
    // Selects which of the merged behaviours this instance carries out.
    public final int kind;
    /**
     * The object the selected behaviour acts on; the constructors set it, and it stays null for
     * kind 14 and for the keyboard and spellcheck constructors.
     */
    public Object target;

    /**
     * Registers a stream handler on the video events channel and returns a kind-24 handler over
     * the same ShareState that the stream handler was built from, so both sides share one state
     * object.
     */
    public static ChannelHandler forVideoEvents(BinaryMessenger binaryMessenger, String suffix) {
        ShareState shareState = new ShareState(12);
        ShareParams shareParams = new ShareParams(20, shareState);
        // An empty suffix gives the bare channel name, otherwise the suffix follows a dot, e.g.
        // suffix "3" gives "...videoEvents.3", so each suffix gets its own channel.
        String channelName = suffix.length() > 0 ? "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.".concat(suffix)
                : "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        PipeCallback pipeCallback = new PipeCallback(16, shareParams);
        // The EventChannel uses the stream codec singleton and is not stored; only the registered
        // PipeCallback links it to the state.
        new EventChannel(binaryMessenger, channelName, StreamHandlerCodec.INSTANCE).setStreamHandler(pipeCallback);
        return new ChannelHandler(24, shareState);
    }

    /**
     * Returns the use cases a feature would need but which are missing from the given list,
     * or null when the combination is fine.
     */
    public static UnsupportedCombination findUnsupportedCombination(FeatureSpec feature, List useCases) {
        // Four scans of the list compute the flags the switch below reads; each scan stops at its
        // first match, and with an empty list all four stay false, so every branch that tests a
        // flag reports its use case as missing.
        boolean hasVideoConfig = false;
        for (ConfigRequest useCase : (List<ConfigRequest>) useCases) {
            if (useCase instanceof VideoConfig) {
                hasVideoConfig = true;
                break;
            }
        }
        boolean hasPreviewOrVideoCapture = false;
        for (ConfigRequest useCase : (List<ConfigRequest>) useCases) {
            // Video capture is detected through UseCaseUtils.isVideoCapture rather than by a class
            // test, so this flag and hasVideoCapture can differ from hasVideoConfig.
            if ((useCase instanceof PreviewConfig) || UseCaseUtils.isVideoCapture(useCase)) {
                hasPreviewOrVideoCapture = true;
                break;
            }
        }
        boolean hasPreviewImageOrVideoCapture = false;
        for (ConfigRequest useCase : (List<ConfigRequest>) useCases) {
            if ((useCase instanceof PreviewConfig) || (useCase instanceof ImageConfig) || UseCaseUtils.isVideoCapture(useCase)) {
                hasPreviewImageOrVideoCapture = true;
                break;
            }
        }
        boolean hasVideoCapture = false;
        for (ConfigRequest useCase : (List<ConfigRequest>) useCases) {
            if (UseCaseUtils.isVideoCapture(useCase)) {
                hasVideoCapture = true;
                break;
            }
        }
        // Holds the text naming the use cases that would satisfy the rule, built from
        // UseCaseType's string forms; it stays null when no requirement is unmet.
        String needed = null;
        // Branches on the ordinal of the feature's type, so the case numbers follow the
        // declaration order of that enum; reordering the enum changes which rule applies to which
        // type.
        switch (feature.getType().ordinal()) {
            case 0:
                if (!hasPreviewOrVideoCapture) {
                    needed = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                }
                break;
            case 1:
                if (!hasPreviewImageOrVideoCapture) {
                    needed = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                }
                break;
            case 2:
                // Assumes every feature whose type has ordinal 2 is a GdpLensFacingFeature, or the
                // cast throws; mode ordinal 2 needs video capture, mode 3 needs preview, video
                // capture or image analysis, and any other mode needs nothing.
                switch (((GdpLensFacingFeature) feature).mode.ordinal()) {
                    case 2:
                        if (!hasVideoCapture) {
                            needed = UseCaseType.VIDEO_CAPTURE.toString();
                        }
                        break;
                    case 3:
                        if (!hasPreviewImageOrVideoCapture) {
                            needed = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                if (!hasVideoConfig) {
                    needed = UseCaseType.IMAGE_CAPTURE.toString();
                }
                break;
            case 4:
                if (!hasVideoCapture) {
                    needed = UseCaseType.VIDEO_CAPTURE.toString();
                }
                break;
            // A type ordinal above 4 is not treated as supported but throws
            // UnexpectedCaseException.
            default:
                throw new UnexpectedCaseException(0);
        }
        // Example: a type-0 feature with an empty list leaves hasPreviewOrVideoCapture false, so
        // needed becomes "PREVIEW or VIDEO_CAPTURE" and an UnsupportedCombination carrying it and
        // the feature is returned.
        if (needed != null) {
            return new UnsupportedCombination(needed, feature);
        }
        return null;
    }

    /**
     * Builds the default target for each kind: a LinkedHashSet for 9, nothing for 14, an
     * AtomicInteger at 0 for 17, an empty Bundle for 26 and a SimpleRegistry for any other kind.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = new LinkedHashSet();
            case 14:
                break;
            case 17:
                this.target = new AtomicInteger(0);
                break;
            case 26:
                this.target = new Bundle();
                break;
            default:
                this.target = new SimpleRegistry();
                break;
        }
    }

    /**
     * Kind 27 keeps the value carried by the ShareParams, cast here so a value of the wrong type
     * fails at construction rather than at first use.
     */
    public ChannelHandler(ShareParams shareParams) {
        this.kind = 27;
        this.target = (com.google.android.gms.internal.play_billing.r) shareParams.value;
    }

    /**
     * Kind 5 registers a KeyboardListener holding this instance on the keyboard channel with the
     * default codec; target is not set.
     */
    public ChannelHandler(BinaryMessenger binaryMessenger) {
        this.kind = 5;
        KeyboardListener keyboardListener = new KeyboardListener(this);
        new MessageChannel(binaryMessenger, "flutter/keyboard", Codecs.DEFAULT, null).setMethodCallHandler(keyboardListener);
    }

    /**
     * Kind 8 registers on the spellcheck channel through a kind-8 ShareParams that holds this
     * instance; target is not set.
     */
    public ChannelHandler(EngineMessenger engineMessenger) {
        this.kind = 8;
        ShareParams shareParams = new ShareParams(8, this);
        new MessageChannel(engineMessenger, "flutter/spellcheck", Codecs.DEFAULT, null).setMethodCallHandler(shareParams);
    }

    /**
     * Kind 29 keeps an unmodifiable copy of the context's map, so later changes to that map are
     * not seen through this handler.
     */
    public ChannelHandler(com.bumptech.glide.f_2 glideContext) {
        this.kind = 29;
        this.target = Collections.unmodifiableMap(new HashMap<>(glideContext.a));
    }

    /**
     * Kind 20 keeps only the PipeCallback; onSuccess later completes the TaskSource task found in
     * its payload.
     */
    public ChannelHandler(ScribeChannel scribeChannel, PipeCallback pipeCallback) {
        this.kind = 20;
        this.target = pipeCallback;
    }

    /**
     * General constructor for kinds whose target the caller builds; the caller must pass an object
     * of the type that kind's methods cast to.
     */
    public ChannelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void ignoreError(Throwable error) {
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(e) so the compiler treats the branch as ending there.
        throw (T) thrown;
    }

    /**
     * Needs a payment task target and asks it to dismiss its loading indicator.
     */
    @Override
    public void dismiss() {
        ((PayTask) this.target).dismissLoading();
    }

    @Override
    public void accept(Object client, Object source) {
        try {
            TaskSource taskSource = (TaskSource) source;
            BaseProxy proxy = (ServiceProxy) ((RemoteClient) client).getService();
            RemoteRequest request = (RemoteRequest) this.target;
            Parcel parcel = Parcel.obtain();
            // The interface token goes first so the receiving side can check the descriptor before
            // it reads the request.
            parcel.writeInterfaceToken(proxy.descriptor);
            ParcelHelper.writeParcelable(parcel, request);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // Reached only when transact returned normally; a one-way call does not wait for the
            // remote side to handle the request.
            taskSource.task.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object updateData(Transform transform, ContinuationFrame frame) {
        return ((DataSource) this.target).updateData(new UpdateTransform(transform, null), frame);
    }

    @Override
    public void onActivityResult(Object result) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        Intent intent = activityResult.data;

        int responseCode = com.google.android.gms.internal.play_billing.q_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = proxyBillingActivityV2.V;
        // With no receiver nothing is sent but the activity still finishes; a null intent sends
        // null extras.
        if (receiver != null) {
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.resultCode;
        // Only RESULT_OK together with response code 0 counts as a normal finish. Anything else is
        // logged, but the activity still finishes.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            com.google.android.gms.internal.play_billing.q_2.h("ProxyBillingActivityV2",
                    "Billing program info dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Returns null when the holder's config is enabled and 0 otherwise; getFeatureFlagAlt,
     * getFeatureFlagDefault, getFeatureFlagLevel and getFeatureFlagMode follow the same rule. Each
     * needs a FeatureHolder target.
     */
    public Integer computeClassNameHash() {
        if (((FeatureHolder) this.target).config.enabled) {
            return null;
        }
        return 0;
    }

    /**
     * Needs a WebSettingsBoundaryInterface target and passes the flag straight through.
     */
    public void setPaymentRequestEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) this.target).setPaymentRequestEnabled(enabled);
    }

    /**
     * The support value is passed on as is; no range check is made here.
     */
    public void setWebauthnSupport(int support) {
        ((WebSettingsBoundaryInterface) this.target).setWebauthnSupport(support);
    }

    /**
     * Needs the LinkedHashSet target of kind 9; only -1 is rejected through Checks.require, any
     * other value is wrapped and added, and filters keep the order they were added in.
     */
    public void addLensFacing(int lensFacing) {
        Checks.require("The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.target).add(new LensFacingFilter(lensFacing));
    }

    public Integer getFeatureFlagAlt() {
        if (((FeatureHolder) this.target).config.enabled) {
            return null;
        }
        return 0;
    }

    public Integer getFeatureFlagDefault() {
        if (((FeatureHolder) this.target).config.enabled) {
            return null;
        }
        return 0;
    }

    public Integer getFeatureFlagLevel() {
        if (((FeatureHolder) this.target).config.enabled) {
            return null;
        }
        return 0;
    }

    public Integer getFeatureFlagMode() {
        if (((FeatureHolder) this.target).config.enabled) {
            return null;
        }
        return 0;
    }

    /**
     * Unlike the methods above, maps an enabled config to 1 and a disabled one to 0, never null;
     * getFeatureFlagValue does the same.
     */
    public Integer getFeatureFlagState() {
        return ((FeatureHolder) this.target).config.enabled ? 1 : 0;
    }

    public Integer getFeatureFlagValue() {
        return ((FeatureHolder) this.target).config.enabled ? 1 : 0;
    }

    /**
     * Delegates to the DataSource target without wrapping.
     */
    @Override
    public ChannelData getData() {
        return ((DataSource) this.target).getData();
    }

    /**
     * Tries the optional features in priority order, each either taken or left out,
     * and returns the first group the camera supports.
     */
    public ResolutionResult resolveFeatureGroup(SessionSpec session, ArrayList features, int index, List selected) {
        // Base case: every optional feature has been decided, so the candidate is the required
        // features plus the selected ones.
        if (index >= features.size()) {
            // As a set the union holds each equal feature once, even if it is both required and
            // selected.
            LinkedHashSet set = SetUtils.union((Set) session.requiredFeatures, selected);
            CameraLog.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + set + ", useCases = " + session.useCases);
            // The size hint only presizes the list of types.
            ArrayList types = new ArrayList<>(IterableUtils.sizeOrDefault(set, 10));
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                types.add(((FeatureSpec) iterator.next()).getType());
            }
            // Each feature type may occur only once in a group.
            Iterator typeIterator = ListUtils.distinct(types).iterator();
            while (typeIterator.hasNext()) {
                FeatureType type = (FeatureType) typeIterator.next();
                ArrayList sameType = new ArrayList<>();
                Iterator featureIterator = set.iterator();
                while (featureIterator.hasNext()) {
                    Object feature = featureIterator.next();
                    if (((FeatureSpec) feature).getType() == type) {
                        sameType.add(feature);
                    }
                }
                // Two or more features of one type, e.g. two different lens-facing features, make
                // the candidate unsupported before the camera is consulted.
                if (sameType.size() > 1) {
                    return Unsupported.INSTANCE;
                }
            }
            // Needs a CameraInfo target; every feature must report itself supported for this
            // session and camera before the group as a whole is validated.
            CameraInfo cameraInfo = (CameraInfo) this.target;
            FeatureGroup group = new FeatureGroup(set);
            Iterator supportIterator = set.iterator();
            while (supportIterator.hasNext()) {
                FeatureSpec feature = (FeatureSpec) supportIterator.next();
                if (!feature.isSupported(session, cameraInfo)) {
                    CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
                    return Unsupported.INSTANCE;
                }
            }
            // Group validation can reject combinations that each feature passes alone; its
            // failures are logged at debug level when loggable and turned into Unsupported rather
            // than thrown.
            try {
                FeatureValidator.validate(cameraInfo, session, group);
            } catch (IllegalArgumentException | UnsupportedConfigException e) {
                String tag = CameraLog.truncateTag("CameraInfoInternal");
                if (CameraLog.isLoggable(Log.DEBUG, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return Unsupported.INSTANCE;
            }
            // A new FeatureGroup over the same set is returned, separate from the one passed to
            // validate.
            return new Supported(new FeatureGroup(set));
        }
        int next = index + 1;
        // Tries including features[index] first; a Supported result from anywhere below ends the
        // search at once.
        ResolutionResult result = resolveFeatureGroup(session, features, next, ListUtils.plus(selected, features.get(index)));
        if (result instanceof Supported) {
            return result;
        }
        // The branch without the feature runs only when including it failed; if this also fails,
        // its Unsupported result propagates up.
        return resolveFeatureGroup(session, features, next, selected);
    }

    /**
     * Needs a ServiceHost target and forwards to its controller.
     */
    public void refresh() {
        ((ServiceHost) this.target).controller.refresh();
    }

    /**
     * A key listed in the metadata key-type table with a type other than 1 is rejected, while keys
     * absent from the table are accepted; the value is stored as a CharSequence in the Bundle
     * target of kind 26.
     */
    public void putString(String key, String value) {
        KeyTypeMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key) && keyTypes.get(key).intValue() != 1) {
            throw new IllegalArgumentException(StringUtils.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.target).putCharSequence(key, value);
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 10 ignores failures; kind 15 completes its pending request with a null result for a
        // ConfigException and fails it with any other error; every other kind passes the error to
        // its Completer target.
        switch (this.kind) {
            case 10:
                break;
            case 15: {
                PendingRequest request = (PendingRequest) this.target;
                if (error instanceof ConfigException) {
                    RequestCompleter.complete(null, request);
                    break;
                }
                RequestCompleter.fail(error, request);
                break;
            }
            default:
                ((Completer) this.target).setException(error);
                return;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Kind 10 runs its pending task and ignores the value; kind 15 expects a ConfigResult;
        // kind 20 completes the task in its pipe callback's payload; every other kind sets the
        // value on its Completer target.
        switch (this.kind) {
            case 10:
                ((PendingTask) this.target).run();
                return;
            case 15:
                RequestCompleter.complete((ConfigResult) object, (PendingRequest) this.target);
                return;
            case 20:
                ((TaskSource) ((PipeCallback) this.target).payload).task.complete();
                return;
            default: {
                Completer completer = (Completer) this.target;
                // If setting the value throws, that error is passed to the same completer instead
                // of escaping the callback.
                try {
                    completer.set(object);
                } catch (Throwable error) {
                    completer.setException(error);
                }
                return;
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        // Kind 6 serves the platform channel through its ShareState target; every other kind
        // serves the scribe channel. In both, a missing handler returns without answering the
        // result.
        switch (this.kind) {
            case 6: {
                ShareState state = (ShareState) this.target;
                if (state.handler == null) {
                    return;
                }
                String method = methodCall.method;
                Object arguments = methodCall.arguments;
                try {
                    // Method names map to an index first and a second switch acts on it; an
                    // unknown name keeps -1 and is answered with notImplemented.
                    byte index = -1;
                    switch (method) {
                        case "SystemSound.play":
                            index = 0;
                            break;
                        case "HapticFeedback.vibrate":
                            index = 1;
                            break;
                        case "SystemChrome.setApplicationSwitcherDescription":
                            index = 2;
                            break;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            index = 3;
                            break;
                        case "SystemChrome.setEnabledSystemUIMode":
                            index = 4;
                            break;
                        case "SystemChrome.setSystemUIChangeListener":
                            index = 5;
                            break;
                        case "SystemChrome.restoreSystemUIOverlays":
                            index = 6;
                            break;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            index = 7;
                            break;
                        case "SystemNavigator.setFrameworkHandlesBack":
                            index = 8;
                            break;
                        case "SystemNavigator.pop":
                            index = 9;
                            break;
                        case "Clipboard.getData":
                            index = 10;
                            break;
                        case "Clipboard.setData":
                            index = 11;
                            break;
                        case "Clipboard.hasStrings":
                            index = 12;
                            break;
                        case "Share.invoke":
                            index = 13;
                            break;
                        case "SystemChrome.setPreferredOrientations":
                            index = 14;
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0: {
                            try {
                                // An unknown sound name throws NoSuchFieldException and answers an
                                // error; only type 1 plays the click effect on the decor view, and
                                // any other known type still answers success.
                                int soundType = PlatformEnums.soundTypeOf((String) arguments);
                                PlatformHost host = (PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b;
                                if (soundType == 1) {
                                    ((Activity) host.activity).getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                                }
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 1: {
                            try {
                                // Unknown haptic names answer an error; known ones are passed on
                                // as their numeric type.
                                int hapticType = PlatformEnums.hapticTypeOf((String) arguments);
                                ((io.flutter.plugin.platform.l_2) state.handler).j(hapticType);
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 2: {
                            try {
                                JSONObject description = (JSONObject) arguments;
                                int color = description.getInt("primaryColor");
                                // A non-zero color is made fully opaque by setting the alpha byte,
                                // e.g. 0x336699 becomes 0xff336699, while 0 stays 0.
                                if (color != 0) {
                                    color |= 0xff000000;
                                }
                                String label = description.getString("label");
                                Activity activity = (Activity) ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).activity;
                                // Below Android P the TaskDescription constructor taking a label,
                                // an icon and a color is used; from P on a compat helper builds
                                // it.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                    activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
                                } else {
                                    activity.setTaskDescription(TaskDescriptionCompat.create(color, label));
                                }
                                ((ShareCallback) methodResult).success(null);
                            } catch (JSONException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 3: {
                            try {
                                // An unknown overlay name or malformed JSON answers an error and
                                // changes nothing.
                                ArrayList list = ShareState.decodeSystemUiOverlays(state, (JSONArray) arguments);
                                ((io.flutter.plugin.platform.l_2) state.handler).e(list);
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException | JSONException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 4: {
                            try {
                                // The mode string is decoded first, so an unknown mode answers an
                                // error before anything is applied.
                                int uiMode = ShareState.decodeSystemUiMode(state, (String) arguments);
                                ((io.flutter.plugin.platform.l_2) state.handler).f(uiMode);
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException | JSONException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 5: {
                            // Installs a new visibility listener on the decor view on each call;
                            // no arguments are read.
                            PlatformHost host = (PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b;
                            View decorView = ((Activity) host.activity).getWindow().getDecorView();
                            decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.d_2(host, decorView));
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 6: {
                            ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).restoreSystemUiOverlays();
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 7: {
                            try {
                                // The style object is fully decoded before it is applied, so a
                                // decoding error leaves the current style untouched.
                                SystemChromeStyle style = ShareState.decodeSystemChromeStyle(state, (JSONObject) arguments);
                                ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).setSystemChromeStyle(style);
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException | JSONException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        case 8: {
                            // The argument must be a Boolean; it is applied only when a delegate
                            // exists and its fragment was created with automatic back handling,
                            // but success is answered in every case.
                            boolean retValue = (Boolean) arguments;
                            PluginDelegate delegate = (PluginDelegate) ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).delegate;
                            if (delegate != null) {
                                FlutterHostFragment fragment = (FlutterHostFragment) delegate;
                                if (fragment.arguments.getBoolean("should_automatically_handle_on_back_pressed", false)) {
                                    fragment.backCallback.setEnabled(retValue);
                                }
                            }
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 9: {
                            ((io.flutter.plugin.platform.l_2) state.handler).c();
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 10: {
                            String formatName = (String) arguments;
                            ClipboardContentFormat clipboardContentFormat;
                            // A null argument means no format filter; an unknown format name
                            // answers an error that names it.
                            if (formatName != null) {
                                try {
                                    clipboardContentFormat = ClipboardContentFormat.fromValue(formatName);
                                } catch (NoSuchFieldException e) {
                                    String message = "No such clipboard content format: ".concat(formatName);
                                    ((ShareCallback) methodResult).error("error", message, null);
                                    return;
                                }
                            } else {
                                clipboardContentFormat = null;
                            }
                            CharSequence text = ((io.flutter.plugin.platform.l_2) state.handler).b(clipboardContentFormat);
                            // When no text is available the reply is null rather than an empty
                            // clip; otherwise it is a JSON object with a "text" field.
                            if (text != null) {
                                JSONObject clip = new JSONObject();
                                clip.put("text", text);
                                ((ShareCallback) methodResult).success(clip);
                                return;
                            }
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 11: {
                            // A missing "text" field throws JSONException, which the outer catch
                            // turns into a "JSON error" reply.
                            String string = ((JSONObject) arguments).getString("text");
                            ClipboardManager clipboardManager = (ClipboardManager) ((Activity) ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).activity)
                                    .getSystemService("clipboard");
                            // The clip label is fixed; only the text comes from the call.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text label?", string));
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 12: {
                            ClipboardManager clipboardManager = (ClipboardManager) ((Activity) ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).activity)
                                    .getSystemService("clipboard");
                            // Answers {"value": true} only when a primary clip exists and its
                            // description lists a text MIME type; every other case answers false.
                            boolean hasStrings = false;
                            if (clipboardManager.hasPrimaryClip()) {
                                ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
                                if (clipDescription != null) {
                                    hasStrings = clipDescription.hasMimeType("text/*");
                                }
                            }
                            JSONObject reply = new JSONObject();
                            reply.put("value", hasStrings);
                            ((ShareCallback) methodResult).success(reply);
                            return;
                        }
                        case 13: {
                            String string = (String) arguments;
                            PlatformHost host = (PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b;
                            // Builds a plain-text SEND intent and starts a chooser with no title,
                            // answering success without waiting for the share to finish.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", string);
                            ((Activity) host.activity).startActivity(Intent.createChooser(intent, null));
                            ((ShareCallback) methodResult).success(null);
                            return;
                        }
                        case 14: {
                            try {
                                // The JSON list is reduced to one orientation value before it is
                                // requested, so a bad entry answers an error and changes nothing.
                                int orientation = ShareState.decodeOrientation(state, (JSONArray) arguments);
                                ((Activity) ((PlatformHost) ((io.flutter.plugin.platform.l_2) state.handler).b).activity)
                                        .setRequestedOrientation(orientation);
                                ((ShareCallback) methodResult).success(null);
                            } catch (NoSuchFieldException | JSONException e) {
                                ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                            }
                            return;
                        }
                        default: {
                            ((ShareCallback) methodResult).notImplemented();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors that no case catches itself, such as a missing clipboard text
                    // field, become an error whose message starts with "JSON error: ".
                    String message = "JSON error: " + e.getMessage();
                    ((ShareCallback) methodResult).error("error", message, null);
                }
                return;
            }
            default: {
                // Any kind other than 6 is assumed to carry a ScribeChannel target.
                ScribeChannel scribeChannel = (ScribeChannel) this.target;
                if (scribeChannel.handler == null) {
                    return;
                }
                String method = methodCall.method;
                byte index = -1;
                switch (method) {
                    case "Scribe.isFeatureAvailable":
                        index = 0;
                        break;
                    case "Scribe.startStylusHandwriting":
                        index = 1;
                        break;
                    case "Scribe.isStylusHandwritingAvailable":
                        index = 2;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0: {
                        try {
                            android.support.v4.media.session.p_2 session = (android.support.v4.media.session.p_2) scribeChannel.handler;
                            // Reports true only on API 34 and later when the InputMethodManager
                            // says stylus handwriting is available; older devices get false rather
                            // than an error.
                            boolean available = true;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (!((InputMethodManager) session.b).isStylusHandwritingAvailable()) {
                                    available = false;
                                }
                            } else {
                                available = false;
                            }
                            ((ShareCallback) methodResult).success(available);
                        } catch (IllegalStateException e) {
                            ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                        }
                        break;
                    }
                    case 1: {
                        // Starting handwriting needs API 33 while the availability query below
                        // needs API 34; below its limit each answers an error without touching the
                        // InputMethodManager.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            ((ShareCallback) methodResult).error("error", "Requires API level 33 or higher.", null);
                            break;
                        }
                        try {
                            android.support.v4.media.session.p_2 session = (android.support.v4.media.session.p_2) scribeChannel.handler;
                            ((InputMethodManager) session.b).startStylusHandwriting((View) session.c);
                            ((ShareCallback) methodResult).success(null);
                        } catch (IllegalStateException e) {
                            ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                        }
                        break;
                    }
                    case 2: {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ((ShareCallback) methodResult).error("error", "Requires API level 34 or higher.", null);
                            break;
                        }
                        try {
                            boolean available = ((InputMethodManager) ((android.support.v4.media.session.p_2) scribeChannel.handler).b)
                                    .isStylusHandwritingAvailable();
                            ((ShareCallback) methodResult).success(available);
                        } catch (IllegalStateException e) {
                            ((ShareCallback) methodResult).error("error", e.getMessage(), null);
                        }
                        break;
                    }
                    default: {
                        ((ShareCallback) methodResult).notImplemented();
                        break;
                    }
                }
                return;
            }
        }
    }
}
