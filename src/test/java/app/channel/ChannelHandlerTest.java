package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.ActivityResult;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.*;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.support.v4.media.session.p_2;
import client.*;
import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProxyBillingActivityV2;
import concurrent.Completer;
import coroutines.ContinuationFrame;
import datastore.DataSource;
import embedding.FlutterHostFragment;
import engine.EngineMessenger;
import feature.FeatureSpec;
import featuretype.*;
import flow.*;
import host.PlatformHost;
import info.CameraInfo;
import internal.PendingRequest;
import io.flutter.plugin.platform.l_2;
import java.util.*;
import messaging.*;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import resolution.*;
import request.RemoteRequest;
import scribe.ScribeChannel;
import service.ServiceHost;
import tasks.TaskSource;
import usecase.*;
import work.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    final EngineMessenger m = new EngineMessenger();
    final FeatureSpec dyn = new FeatureSpec(FeatureType.DYNAMIC_RANGE), fps = new FeatureSpec(FeatureType.FPS_RANGE);

    // Plays the engine: sends a call on the channel; null when no reply came, "none" for notImplemented.
    String call(String channel, String method, Object args) {
        String[] out = {null};
        m.peer.send(channel, Codecs.DEFAULT.encodeMethodCall(new MethodCall(method, args)),
                r -> out[0] = r == null ? "none" : String.valueOf(Codecs.DEFAULT.decodeMessage(r)));
        return out[0];
    }

    static String miss(FeatureSpec f, ConfigRequest... useCases) {
        UnsupportedCombination u = ChannelHandler.findUnsupportedCombination(f, Arrays.asList(useCases));
        return u == null ? null : u.useCases;
    }

    @Test
    public void videoEventsListenAndCancelReachSharedState() {
        ShareState s = (ShareState) ChannelHandler.forVideoEvents(m, "1").target;
        String name = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        assertEquals("[null]", call(name + ".1", "listen", null));
        assertTrue(s.handler instanceof EventTarget);
        call(name + ".1", "cancel", null);
        assertNull(s.handler);
        ShareState base = (ShareState) ChannelHandler.forVideoEvents(m, "").target;
        call(name, "listen", null);
        assertNotNull(base.handler);
    }

    @Test
    public void unsupportedCombinationPerFeatureType() {
        String pv = "PREVIEW or VIDEO_CAPTURE", pvi = pv + " or IMAGE_ANALYSIS";
        assertEquals(pv, miss(dyn, new ImageConfig()));
        assertNull(miss(dyn, new PreviewConfig()));
        assertEquals(pvi, miss(fps));
        assertNull(miss(fps, new ImageConfig()));
        assertEquals("VIDEO_CAPTURE", miss(new GdpLensFacingFeature(GdpLensFacingFeature.Mode.VIDEO), new PreviewConfig()));
        assertEquals(pvi, miss(new GdpLensFacingFeature(GdpLensFacingFeature.Mode.PREVIEW)));
        assertNull(miss(new GdpLensFacingFeature(GdpLensFacingFeature.Mode.OFF)));
        assertEquals("IMAGE_CAPTURE", miss(new FeatureSpec(FeatureType.IMAGE_FORMAT), new ImageConfig()));
        assertNull(miss(new FeatureSpec(FeatureType.IMAGE_FORMAT), new VideoConfig()));
        assertEquals("VIDEO_CAPTURE", miss(new FeatureSpec(FeatureType.RECORDING)));
        assertNull(miss(new FeatureSpec(FeatureType.RECORDING), new VideoConfig()));
    }

    @Test
    public void dismissHidesPayLoading() {
        PayTask pay = new PayTask(null);
        pay.loading = true;
        new ChannelHandler(3, pay).dismiss();
        assertFalse(pay.loading);
    }

    @Test
    public void acceptTransactsOneWayThenCompletes() throws Exception {
        boolean[] fail = {false};
        List<String> got = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (fail[0]) throw new RemoteException("down");
                data.enforceInterface("svc");
                got.add(code + ":" + flags + ":" + data.readInt() + ":" + data.readString());
                return true;
            }
        };
        ChannelHandler h = new ChannelHandler(4, new RemoteRequest("req"));
        RemoteClient client = new RemoteClient(new ServiceProxy(binder, "svc"));
        TaskSource ts = new TaskSource();
        h.accept(client, ts);
        assertEquals(Arrays.asList("1:1:1:req"), got);
        assertTrue(ts.task.done);
        fail[0] = true;
        TaskSource pending = new TaskSource();
        assertThrows(RemoteException.class, () -> h.accept(client, pending));
        assertFalse(pending.task.done);
    }

    @Test
    public void updateDataAppliesWrappedTransform() {
        ChannelHandler h = new ChannelHandler(11, new DataSource.Memory(new ChannelData(new HashMap<>())));
        h.updateData(d -> { ((ChannelData) d).values.put("k", 1); return d; }, new ContinuationFrame());
        assertEquals(1, h.getData().values.get("k"));
    }

    @Test
    public void billingResultSentLoggedAndFinished() {
        ProxyBillingActivityV2 a = Robolectric.buildActivity(ProxyBillingActivityV2.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        a.V = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle extras) { codes.add(code); }
        };
        ChannelHandler h = new ChannelHandler(7, a);
        h.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 3)));
        h.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(Arrays.asList(3, 6), codes);
        assertTrue(a.isFinishing());
    }

    static List<Integer> flags(boolean enabled) {
        ChannelHandler h = new ChannelHandler(12, new FeatureHolder(enabled));
        return Arrays.asList(h.computeClassNameHash(), h.getFeatureFlagAlt(), h.getFeatureFlagDefault(),
                h.getFeatureFlagLevel(), h.getFeatureFlagMode(), h.getFeatureFlagState(), h.getFeatureFlagValue());
    }

    @Test
    public void featureFlags() {
        assertEquals(Arrays.asList(null, null, null, null, null, 1, 1), flags(true));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), flags(false));
    }

    @Test
    public void webViewSettingsReachBoundary() {
        List<Object> got = new ArrayList<>();
        ChannelHandler h = new ChannelHandler(13, new WebSettingsBoundaryInterface() {
            public void setPaymentRequestEnabled(boolean b) { got.add(b); }
            public void setWebauthnSupport(int i) { got.add(i); }
        });
        h.setPaymentRequestEnabled(true);
        h.setWebauthnSupport(2);
        assertEquals(Arrays.asList(true, 2), got);
    }

    @Test
    public void addLensFacingRefusesMinusOne() {
        ChannelHandler h = new ChannelHandler(9);
        h.addLensFacing(1);
        assertEquals(1, ((Set) h.target).size());
        assertThrows(IllegalArgumentException.class, () -> h.addLensFacing(-1));
    }

    Object resolve(Set required, Set supported, FeatureSpec... optional) {
        SessionSpec s = new SessionSpec(required, Arrays.asList(new PreviewConfig()));
        ResolutionResult r = new ChannelHandler(0, new CameraInfo(supported)).resolveFeatureGroup(s, new ArrayList<>(Arrays.asList(optional)), 0, new ArrayList());
        return r instanceof Supported ? new ArrayList<>(((Supported) r).group.features) : r;
    }

    @Test
    public void resolveFeatureGroupByPriority() {
        Set both = new HashSet<>(Arrays.asList(dyn, fps));
        assertEquals(Arrays.asList(dyn, fps), resolve(new HashSet(), both, dyn, fps));
        assertEquals(Arrays.asList(fps), resolve(new HashSet(), Collections.singleton(fps), dyn, fps));
    }

    @Test
    public void resolveFeatureGroupUnsupported() {
        FeatureSpec dyn2 = new FeatureSpec(FeatureType.DYNAMIC_RANGE), rec = new FeatureSpec(FeatureType.RECORDING);
        Set all = new HashSet<>(Arrays.asList(dyn, dyn2, rec));
        assertEquals(Arrays.asList(dyn), resolve(new HashSet(), all, dyn, dyn2));
        assertSame(Unsupported.INSTANCE, resolve(new HashSet<>(Arrays.asList(dyn, dyn2)), all));
        assertSame(Unsupported.INSTANCE, resolve(Collections.singleton(fps), all));
        assertSame(Unsupported.INSTANCE, resolve(Collections.singleton(rec), all));
    }

    @Test
    public void refreshReachesController() {
        int[] n = {0};
        new ChannelHandler(14, new ServiceHost(() -> n[0]++)).refresh();
        assertEquals(1, n[0]);
    }

    @Test
    public void putStringChecksKeyType() {
        ChannelHandler h = new ChannelHandler(26);
        h.putString("android.media.metadata.TITLE", "t");
        h.putString("custom", "c");
        assertEquals("t", ((Bundle) h.target).getCharSequence("android.media.metadata.TITLE"));
        assertEquals("c", ((Bundle) h.target).getCharSequence("custom"));
        assertThrows(IllegalArgumentException.class, () -> h.putString("android.media.metadata.DURATION", "x"));
    }

    @Test
    public void futureCallbacksPerKind() {
        PendingTask task = new PendingTask(() -> { });
        new ChannelHandler(10, task).onFailure(new Exception());
        assertFalse(task.ran);
        new ChannelHandler(10, task).onSuccess(null);
        assertTrue(task.ran);
        PendingRequest ok = new PendingRequest(), cfg = new PendingRequest(), bad = new PendingRequest();
        ConfigResult result = new ConfigResult();
        new ChannelHandler(15, ok).onSuccess(result);
        new ChannelHandler(15, cfg).onFailure(new ConfigException("c"));
        Exception e = new Exception("x");
        new ChannelHandler(15, bad).onFailure(e);
        assertSame(result, ok.value);
        assertTrue(cfg.done && cfg.value == null && cfg.exception == null);
        assertSame(e, bad.exception);
        TaskSource ts = new TaskSource();
        new ChannelHandler(new ScribeChannel(m), new PipeCallback(0, ts)).onSuccess(null);
        assertTrue(ts.task.done);
        Completer c = new Completer(), f = new Completer();
        new ChannelHandler(1, c).onSuccess("v");
        new ChannelHandler(1, f).onFailure(e);
        assertEquals("v", c.value);
        assertSame(e, f.exception);
    }

    Activity act() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    void platform(String name, PlatformHost host) {
        ShareState st = new ShareState(6);
        st.handler = host == null ? null : new l_2(host);
        new MessageChannel(m, name, Codecs.DEFAULT, null).setMethodCallHandler(new ChannelHandler(6, st));
    }

    @Test
    public void platformChannelMethods() {
        Activity a = act();
        Bundle args = new Bundle();
        args.putBoolean("should_automatically_handle_on_back_pressed", true);
        FlutterHostFragment frag = new FlutterHostFragment(args);
        PlatformHost host = new PlatformHost(a, frag);
        platform("p", host);
        View d = a.getWindow().getDecorView();
        assertEquals("[null]", call("p", "SystemSound.play", "SystemSoundType.click"));
        call("p", "HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact");
        assertEquals(6, shadowOf(d).lastHapticFeedbackPerformed());
        call("p", "SystemChrome.setApplicationSwitcherDescription", Map.of("label", "L", "primaryColor", 0x336699));
        assertEquals(0xff336699, ((ActivityManager.TaskDescription) ReflectionHelpers.getField(a, "mTaskDescription")).getPrimaryColor());
        call("p", "SystemChrome.setEnabledSystemUIOverlays", List.of("SystemUiOverlay.top"));
        assertEquals(0x702, d.getSystemUiVisibility());
        call("p", "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        d.setSystemUiVisibility(0);
        call("p", "SystemChrome.restoreSystemUIOverlays", null);
        assertEquals(0x1706, d.getSystemUiVisibility());
        call("p", "SystemChrome.setSystemUIChangeListener", null);
        d.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(host.overlaysVisible);
        call("p", "SystemChrome.setSystemUIOverlayStyle", Map.of("statusBarColor", 0xff000000, "statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xff000000, a.getWindow().getStatusBarColor());
        assertNotEquals(0, d.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        call("p", "SystemNavigator.setFrameworkHandlesBack", true);
        assertTrue(frag.backCallback.enabled);
        call("p", "Clipboard.setData", Map.of("text", "hi"));
        assertEquals("[{\"value\":true}]", call("p", "Clipboard.hasStrings", null));
        assertEquals("[{\"text\":\"hi\"}]", call("p", "Clipboard.getData", "text/plain"));
        call("p", "Share.invoke", "msg");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        call("p", "SystemChrome.setPreferredOrientations", List.of("DeviceOrientation.landscapeLeft"));
        assertEquals(0, a.getRequestedOrientation());
        call("p", "SystemNavigator.pop", null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void platformChannelErrorsAndNoHandler() {
        platform("p", new PlatformHost(act(), null));
        platform("q", null);
        assertEquals("none", call("p", "Unknown", null));
        assertTrue(call("p", "SystemSound.play", "bogus").startsWith("[\"error\""));
        assertTrue(call("p", "Clipboard.setData", Map.of()).contains("JSON error"));
        assertNull(call("q", "SystemSound.play", "SystemSoundType.click"));
    }

    @Test
    public void scribeChannelCalls() {
        ScribeChannel sc = new ScribeChannel(m);
        assertNull(call("flutter/scribe", "Scribe.isFeatureAvailable", null));
        Activity a = act();
        View v = new View(a);
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        sc.handler = new p_2(imm, v);
        assertEquals("[false]", call("flutter/scribe", "Scribe.isFeatureAvailable", null));
        assertEquals("[false]", call("flutter/scribe", "Scribe.isStylusHandwritingAvailable", null));
        assertEquals("[null]", call("flutter/scribe", "Scribe.startStylusHandwriting", null));
        assertEquals(List.of(v), shadowOf(imm).getStylusHandwritingViews());
        assertEquals("none", call("flutter/scribe", "Scribe.other", null));
    }

    @Test
    public void keyboardAndSpellCheckChannels() {
        new ChannelHandler((BinaryMessenger) m);
        new ChannelHandler(m);
        assertEquals("[{}]", call("flutter/keyboard", "getKeyboardState", null));
        assertEquals("[[]]", call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", List.of("en", "helo")));
    }
}
