/*
 * Robolectric tests that drive ChannelHandler one kind at a time: most build it with an integer
 * kind and a target, then call the method that kind serves. Channel tests register handlers on a
 * shared EngineMessenger, send encoded method calls from its peer and compare the JSON text of the
 * reply. Feature specs and the messenger are fields, created again for each test. Two shadows
 * stand in for the text services manager and the spell checker session, so spell check results
 * arrive synchronously with fixed suggestions.
 */
package app.channel;

import static featuretype.FeatureType.*;
import static featuretype.GdpLensFacingFeature.Mode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.ActivityResult;
import android.app.*;
import android.content.Intent;
import android.os.*;
import android.support.v4.media.session.p_2;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.*;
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
import io.flutter.plugin.editing.SpellCheckPlugin;
import io.flutter.plugin.platform.l_2;
import java.util.*;
import java.util.concurrent.Executor;
import messaging.*;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import request.RemoteRequest;
import resolution.*;
import scribe.ScribeChannel;
import service.ServiceHost;
import tasks.TaskSource;
import usecase.*;
import work.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    /**
     * Shared by the channel tests: handlers register on it, and call() sends from its peer, the
     * engine side.
     */
    EngineMessenger m = new EngineMessenger();
    /**
     * One spec per feature type, reused across the resolution and combination checks so resolved
     * lists can be compared element by element.
     */
    FeatureSpec dyn = new FeatureSpec(DYNAMIC_RANGE), fps = new FeatureSpec(FPS_RANGE), rec = new FeatureSpec(RECORDING);

    // Reply as JSON text; "none" = notImplemented, null = no reply.
    String call(String channel, String method, Object args) {
        // A one-element array lets the reply lambda write a local; it is read as soon as send
        // returns, so a reply delivered later would be missed.
        String[] out = {null};
        m.peer.send(channel, Codecs.DEFAULT.encodeMethodCall(new MethodCall(method, args)),
                r -> out[0] = r == null ? "none" : "" + Codecs.DEFAULT.decodeMessage(r));
        return out[0];
    }

    static <T extends Activity> T act(Class<T> c) {
        // setup runs the activity through its whole start-up lifecycle, so its window and decor
        // view exist for the tests.
        return Robolectric.buildActivity(c).setup().get();
    }

    static ChannelHandler h(int kind, Object target) {
        return new ChannelHandler(kind, target);
    }

    static void check(String missing, FeatureSpec f, ConfigRequest satisfying) {
        // With no use case at all the result names, joined by " or ", the use cases that would
        // satisfy the feature.
        assertEquals(missing, ChannelHandler.findUnsupportedCombination(f, List.of()).useCases);
        // Adding the one given config makes the combination acceptable, so the lookup returns
        // null.
        assertNull(ChannelHandler.findUnsupportedCombination(f, List.of(satisfying)));
    }

    @Test
    public void videoEvents() {
        ShareState s = (ShareState) ChannelHandler.forVideoEvents(m, "1").target, t = (ShareState) ChannelHandler.forVideoEvents(m, "").target;
        // A non-empty id is appended after a dot, so id "1" listens on the ".1" channel, while the
        // empty id uses the bare name.
        String n = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        call(n, "listen", null);
        call(n + ".1", "listen", null);
        // Listening on the bare channel installs an EventTarget, and listening on the suffixed one
        // installs a handler as well.
        assertTrue(t.handler instanceof EventTarget && s.handler != null);
        call(n + ".1", "cancel", null);
        // cancel on the suffixed channel clears that state's handler.
        assertNull(s.handler);
    }

    @Test
    public void unsupportedCombination() {
        String pv = "PREVIEW or VIDEO_CAPTURE", pvi = pv + " or IMAGE_ANALYSIS";
        check(pv, dyn, new PreviewConfig());
        check(pvi, fps, new ImageConfig());
        // Lens facing in VIDEO mode accepts only video capture, while PREVIEW mode accepts any of
        // the three.
        check("VIDEO_CAPTURE", new GdpLensFacingFeature(VIDEO), new VideoConfig());
        check(pvi, new GdpLensFacingFeature(PREVIEW), new PreviewConfig());
        check("IMAGE_CAPTURE", new FeatureSpec(IMAGE_FORMAT), new VideoConfig());
        check("VIDEO_CAPTURE", rec, new VideoConfig());
        // Lens facing OFF needs no use case, so even an empty list passes.
        assertNull(ChannelHandler.findUnsupportedCombination(new GdpLensFacingFeature(OFF), List.of()));
    }

    @Test
    public void dismiss() {
        PayTask pay = new PayTask(null);
        pay.loading = true;
        // Kind 3 on a pay task: dismiss clears its loading flag.
        h(3, pay).dismiss();
        assertFalse(pay.loading);
    }

    @Test
    public void accept() {
        List<String> got = new ArrayList<>();
        Binder b = new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel r, int flags) throws RemoteException {
                // The binder checks the interface token "s" and records the transaction code, the
                // flags, an int and the string argument.
                in.enforceInterface("s");
                got.add(code + ":" + flags + ":" + in.readInt() + in.readString());
                // From the second transaction on it throws RemoteException after recording.
                if (got.size() > 1) throw new RemoteException();
                return true;
            }
        };
        ChannelHandler h = h(4, new RemoteRequest("q"));
        RemoteClient client = new RemoteClient(new ServiceProxy(b, "s"));
        TaskSource ts = new TaskSource(), pending = new TaskSource();
        // The first accept sends transaction 1 with flags 1, the value of IBinder.FLAG_ONEWAY,
        // then the int 1 and the request's "q", and completes the task.
        h.accept(client, ts);
        assertTrue(ts.task.done);
        // When the transaction throws, accept passes the RemoteException up and leaves its own
        // task incomplete.
        assertThrows(RemoteException.class, () -> h.accept(client, pending));
        assertEquals(List.of("1:1:1q", "1:1:1q"), got);
        assertFalse(pending.task.done);
    }

    @Test
    public void updateData() {
        ChannelHandler h = h(11, new DataSource.Memory(new ChannelData(new HashMap<>())));
        // The transform edits the map in place and returns it; getData right afterwards sees k=1,
        // so the update has finished when updateData returns.
        h.updateData(d -> { ((ChannelData) d).values.put("k", 1); return d; }, new ContinuationFrame());
        assertEquals(1, h.getData().values.get("k"));
    }

    @Test
    public void billingResult() {
        ProxyBillingActivityV2 a = act(ProxyBillingActivityV2.class);
        List<Integer> codes = new ArrayList<>();
        a.V = new ResultReceiver(null) {
            protected void onReceiveResult(int code, Bundle extras) { codes.add(code); }
        };
        // RESULT_OK (-1) forwards the intent's RESPONSE_CODE extra, here 3, to the result
        // receiver.
        h(7, a).onActivityResult(new ActivityResult(-1, new Intent().putExtra("RESPONSE_CODE", 3)));
        // A canceled result (0) with no intent reports 6 instead.
        h(7, a).onActivityResult(new ActivityResult(0, null));
        assertEquals(List.of(3, 6), codes);
        // Handling a result also finishes the billing proxy activity.
        assertTrue(a.isFinishing());
    }

    static List<Integer> flags(boolean enabled) {
        // Kind 12 reads seven values from one feature holder, in the order listed.
        ChannelHandler h = h(12, new FeatureHolder(enabled));
        return Arrays.asList(h.computeClassNameHash(), h.getFeatureFlagAlt(), h.getFeatureFlagDefault(),
                h.getFeatureFlagLevel(), h.getFeatureFlagMode(), h.getFeatureFlagState(), h.getFeatureFlagValue());
    }

    @Test
    public void featureFlags() {
        // Enabled: the first five values are null and the last two are 1; disabled: all seven are
        // 0.
        assertEquals(Arrays.asList(null, null, null, null, null, 1, 1), flags(true));
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0), flags(false));
    }

    @Test
    public void webViewSettings() {
        List<Object> got = new ArrayList<>();
        // Only the two setters under test are implemented; the handler passes each value on
        // unchanged and in call order.
        ChannelHandler h = h(13, new WebSettingsBoundaryInterface() {
            public void setPaymentRequestEnabled(boolean b) { got.add(b); }
            public void setWebauthnSupport(int i) { got.add(i); }
        });
        h.setPaymentRequestEnabled(true);
        h.setWebauthnSupport(2);
        assertEquals(List.of(true, 2), got);
    }

    @Test
    public void addLensFacing() {
        // Built from the kind alone, the handler's target is a set that addLensFacing fills.
        ChannelHandler h = new ChannelHandler(9);
        h.addLensFacing(1);
        assertEquals(1, ((Set) h.target).size());
        // A negative value such as -1 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> h.addLensFacing(-1));
    }

    Object resolve(Set required, Set supported, FeatureSpec... optional) {
        // Resolves a session with one preview use case; a Supported result becomes a list of its
        // features so tests can compare lists, and any other result is returned unchanged.
        SessionSpec s = new SessionSpec(required, List.of(new PreviewConfig()));
        ResolutionResult r = h(0, new CameraInfo(supported)).resolveFeatureGroup(s, new ArrayList<>(List.of(optional)), 0, List.of());
        return r instanceof Supported ? new ArrayList<>(((Supported) r).group.features) : r;
    }

    @Test
    public void resolveFeatureGroup() {
        // Both optional features are supported, so both are kept, in the order given.
        assertEquals(List.of(dyn, fps), resolve(Set.of(), Set.of(dyn, fps), dyn, fps));
        // An unsupported optional feature is skipped rather than failing the whole group.
        assertEquals(List.of(fps), resolve(Set.of(), Set.of(fps), dyn, fps));
        FeatureSpec dyn2 = new FeatureSpec(DYNAMIC_RANGE);
        Set all = Set.of(dyn, dyn2, rec);
        // Set.of rejects duplicates, so dyn and dyn2 are distinct specs; both are supported and
        // share a type, yet only the first one listed is kept.
        assertEquals(List.of(dyn), resolve(Set.of(), all, dyn, dyn2));
        // A required feature missing from the supported set makes the whole session Unsupported.
        assertSame(Unsupported.INSTANCE, resolve(Set.of(fps), all));
        // RECORDING is in the supported set, yet requiring it in a session with only a preview use
        // case still gives Unsupported.
        assertSame(Unsupported.INSTANCE, resolve(Set.of(rec), all));
    }

    @Test
    public void refresh() {
        int[] n = {0};
        // refresh runs the host's callback exactly once.
        h(14, new ServiceHost(() -> n[0]++)).refresh();
        assertEquals(1, n[0]);
    }

    @Test
    public void putString() {
        // Built from the kind alone, the handler's target is a Bundle that putString fills.
        ChannelHandler h = new ChannelHandler(26);
        h.putString("android.media.metadata.TITLE", "t");
        h.putString("custom", "c");
        assertEquals(Set.of("android.media.metadata.TITLE", "custom"), ((Bundle) h.target).keySet());
        // The DURATION key is refused, although an unknown key such as "custom" is accepted.
        assertThrows(IllegalArgumentException.class, () -> h.putString("android.media.metadata.DURATION", "x"));
    }

    @Test
    public void futureCallbacks() {
        PendingTask task = new PendingTask(() -> { });
        // Kind 10 runs the pending task only on success; failure leaves it unrun.
        h(10, task).onFailure(null);
        assertFalse(task.ran);
        h(10, task).onSuccess(null);
        assertTrue(task.ran);
        PendingRequest ok = new PendingRequest(), cfg = new PendingRequest(), bad = new PendingRequest();
        Exception e = new Exception();
        h(15, ok).onSuccess(new ConfigResult());
        // A ConfigException completes the request without recording an exception, while any other
        // exception is stored as it is.
        h(15, cfg).onFailure(new ConfigException("c"));
        h(15, bad).onFailure(e);
        assertTrue(ok.value instanceof ConfigResult && cfg.done && cfg.exception == null && bad.exception == e);
        TaskSource t = new TaskSource();
        // Built from a scribe channel and a pipe callback, the handler completes the callback's
        // task on success.
        new ChannelHandler(new ScribeChannel(m), new PipeCallback(0, t)).onSuccess(null);
        assertTrue(t.task.done);
        Completer c = new Completer(), f = new Completer();
        // Kind 1 completes the completer with the success value or with the failure exception.
        h(1, c).onSuccess("v");
        h(1, f).onFailure(e);
        assertTrue("v".equals(c.value) && f.exception == e);
    }

    void platform(String name, PlatformHost host) {
        ShareState st = new ShareState(6);
        // A null host leaves the share state without a handler, which the error test relies on for
        // a call that gets no reply.
        st.handler = host == null ? null : new l_2(host);
        // Registers a kind 6 handler on the named channel with the default codec.
        new MessageChannel(m, name, Codecs.DEFAULT, null).setMethodCallHandler(h(6, st));
    }

    String chrome(String method, Object args) {
        return call("p", "SystemChrome." + method, args);
    }

    @Test
    public void platformChannel() {
        Activity a = act(Activity.class);
        FlutterHostFragment frag = new FlutterHostFragment(new Bundle());
        frag.arguments.putBoolean("should_automatically_handle_on_back_pressed", true);
        PlatformHost host = new PlatformHost(a, frag);
        platform("p", host);
        View d = a.getWindow().getDecorView();
        // SystemSound.play answers with a success envelope holding null.
        assertEquals("[null]", call("p", "SystemSound.play", "SystemSoundType.click"));
        call("p", "HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact");
        assertEquals(6, shadowOf(d).lastHapticFeedbackPerformed());
        chrome("setApplicationSwitcherDescription", Map.of("label", "L", "primaryColor", 0x336699));
        // The color arrives without alpha, 0x336699, and the task description gets it fully
        // opaque, 0xff336699.
        assertEquals(0xff336699, ((ActivityManager.TaskDescription) ReflectionHelpers.getField(a, "mTaskDescription")).getPrimaryColor());
        chrome("setEnabledSystemUIOverlays", List.of("SystemUiOverlay.top"));
        // Enabling only the top overlay gives 0x702: SYSTEM_UI_FLAG_HIDE_NAVIGATION (0x2) plus the
        // stable, hide-navigation and fullscreen layout flags (0x100, 0x200, 0x400).
        assertEquals(0x702, d.getSystemUiVisibility());
        chrome("setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        // Visibility is reset to 0 before restoring, so 0x1706 shows the immersive sticky mode is
        // applied again: 0x1000 IMMERSIVE_STICKY, 0x4 fullscreen, 0x2 hide navigation and the
        // three layout flags.
        d.setSystemUiVisibility(0);
        chrome("restoreSystemUIOverlays", null);
        assertEquals(0x1706, d.getSystemUiVisibility());
        chrome("setSystemUIChangeListener", null);
        // With the listener installed, a visibility change carrying the fullscreen flag marks the
        // host's overlays hidden.
        d.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(host.overlaysVisible);
        chrome("setSystemUIOverlayStyle", Map.of("statusBarColor", 0xff000000, "statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xff000000, a.getWindow().getStatusBarColor());
        // Dark icon brightness sets the light-status-bar flag, the flag that draws dark icons.
        assertNotEquals(0, d.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Letting the framework handle back enables the fragment's back callback.
        call("p", "SystemNavigator.setFrameworkHandlesBack", true);
        assertTrue(frag.backCallback.enabled);
        call("p", "Clipboard.setData", Map.of("text", "hi"));
        // hasStrings answers with a map under value, and getData for text/plain returns the text
        // set above.
        assertEquals("[{\"value\":true}]", call("p", "Clipboard.hasStrings", null));
        assertEquals("[{\"text\":\"hi\"}]", call("p", "Clipboard.getData", "text/plain"));
        call("p", "Share.invoke", "msg");
        // Share.invoke starts a chooser activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        chrome("setPreferredOrientations", List.of("DeviceOrientation.landscapeLeft"));
        // landscapeLeft becomes requested orientation 0, SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, a.getRequestedOrientation());
        call("p", "SystemNavigator.pop", null);
        // SystemNavigator.pop finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void platformChannelErrors() {
        // Channel p gets a host with no fragment; channel q gets a share state with no handler.
        platform("p", new PlatformHost(act(Activity.class), null));
        platform("q", null);
        // An unknown method is reported as not implemented, not as an error.
        assertEquals("none", call("p", "Unknown", null));
        // An unrecognized sound type comes back as an error envelope whose first element is the
        // code "error".
        assertTrue(call("p", "SystemSound.play", "bogus").startsWith("[\"error\""));
        // Clipboard data without a text entry fails with a message that mentions a JSON error.
        assertTrue(call("p", "Clipboard.setData", Map.of()).contains("JSON error"));
        // With no handler the call gets no reply at all, so call() returns null.
        assertNull(call("q", "SystemSound.play", "SystemSoundType.click"));
    }

    @Test
    public void scribeChannel() {
        ScribeChannel sc = new ScribeChannel(m);
        String c = "flutter/scribe", s = "Scribe.";
        // Before a handler is attached, scribe calls get no reply.
        assertNull(call(c, s + "isFeatureAvailable", null));
        Activity a = act(Activity.class);
        View v = new View(a);
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        // With an input method manager and a view attached, scribe calls are answered.
        sc.handler = new p_2(imm, v);
        assertEquals("[false]", call(c, s + "isFeatureAvailable", null));
        assertEquals("[false]", call(c, s + "isStylusHandwritingAvailable", null));
        // Both availability checks report false here, yet starting handwriting succeeds and the
        // manager records the view it was started for.
        assertEquals("[null]", call(c, s + "startStylusHandwriting", null));
        assertEquals(List.of(v), shadowOf(imm).getStylusHandwritingViews());
        // Other scribe methods are not implemented.
        assertEquals("none", call(c, s + "other", null));
    }

    @Test
    public void keyboardChannel() {
        // Built from a binary messenger, the handler answers flutter/keyboard with the map held in
        // target.
        ChannelHandler h = new ChannelHandler((BinaryMessenger) m);
        assertEquals("[{}]", call("flutter/keyboard", "getKeyboardState", null));
        h.target = Map.of(0x70004L, 0x61L);
        // Keys and values are longs, and JSON object keys become decimal strings, so 0x70004 shows
        // as "458756" and 0x61 as 97.
        assertEquals("[{\"458756\":97}]", call("flutter/keyboard", "getKeyboardState", null));
    }

    /** The device's spell checker: a session made through the hidden constructor. */
    @Implements(TextServicesManager.class)
    public static class ShadowSpellManager {
        /**
         * The manager behind this shadow, passed on to each session it creates.
         */
        @RealObject TextServicesManager real;

        @Implementation
        protected SpellCheckerSession newSpellCheckerSession(Bundle b, Locale l, SpellCheckerSession.SpellCheckerSessionListener listener, boolean r) {
            // The session gets Runnable::run as its executor, so suggestions reach the listener
            // during getSentenceSuggestions itself, which call() needs because it reads the reply
            // as soon as send returns.
            return ReflectionHelpers.callConstructor(SpellCheckerSession.class, ClassParameter.from(SpellCheckerInfo.class, null),
                    ClassParameter.from(TextServicesManager.class, real), ClassParameter.from(SpellCheckerSession.SpellCheckerSessionListener.class, listener),
                    ClassParameter.from(Executor.class, (Executor) Runnable::run));
        }
    }

    /** Knows two misspellings; every other word is correct. */
    @Implements(SpellCheckerSession.class)
    public static class ShadowSpellSession {
        /**
         * Any word missing from this map gets an empty suggestion list.
         */
        static final Map<String, String> FIXES = Map.of("helo", "hello", "wrld", "world");
        SpellCheckerSession.SpellCheckerSessionListener listener;
        Executor executor;

        @Implementation
        protected void __constructor__(SpellCheckerInfo info, TextServicesManager tsm, SpellCheckerSession.SpellCheckerSessionListener listener, Executor executor) {
            // Replaces the hidden constructor and keeps only the listener and executor that the
            // manager shadow passes.
            this.listener = listener;
            this.executor = executor;
        }

        @Implementation
        protected void getSentenceSuggestions(TextInfo[] texts, int limit) {
            // Only the first TextInfo is checked; each run of word characters becomes one
            // SuggestionsInfo with its offset and length, so "helo big wrld" gives words at 0
            // (length 4), 5 (3) and 9 (4), with suggestions for the first and last.
            String text = texts[0].getText();
            List<SuggestionsInfo> words = new ArrayList<>();
            List<Integer> offsets = new ArrayList<>(), lengths = new ArrayList<>();
            java.util.regex.Matcher w = java.util.regex.Pattern.compile("\\w+").matcher(text);
            while (w.find()) {
                String fix = FIXES.get(w.group());
                // The attributes are 0 for every word, so only the suggestion list tells the words
                // apart.
                words.add(new SuggestionsInfo(0, fix == null ? new String[0] : new String[] {fix}));
                offsets.add(w.start());
                lengths.add(w.end() - w.start());
            }
            SentenceSuggestionsInfo info = new SentenceSuggestionsInfo(words.toArray(new SuggestionsInfo[0]),
                    offsets.stream().mapToInt(i -> i).toArray(), lengths.stream().mapToInt(i -> i).toArray());
            // Results go through the stored executor as one SentenceSuggestionsInfo for the whole
            // sentence.
            executor.execute(() -> listener.onGetSentenceSuggestions(new SentenceSuggestionsInfo[] {info}));
        }
    }

    @Test
    @Config(shadows = {ShadowSpellManager.class, ShadowSpellSession.class})
    public void spellCheckChannel() throws Exception {
        ChannelHandler h = new ChannelHandler(m);
        String c = "flutter/spellcheck", s = "SpellCheck.initiateSpellCheck";
        // Before the plugin is created nothing answers this call, so no reply comes back.
        assertNull(call(c, s, List.of("en-US", "helo big wrld")));
        new SpellCheckPlugin(RuntimeEnvironment.getApplication().getSystemService(TextServicesManager.class), h);
        // The reply is a success envelope whose first element is the list of spans.
        org.json.JSONArray spans = new org.json.JSONArray(call(c, s, List.of("en-US", "helo big wrld"))).getJSONArray(0);
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < spans.length(); i++) {
            org.json.JSONObject span = spans.optJSONObject(i);
            found.append(span.optInt("startIndex")).append('-').append(span.optInt("endIndex")).append(span.optJSONArray("suggestions")).append(' ');
        }
        // Spans use inclusive end indices: "helo" at 0 with length 4 ends at 3 and "wrld" at 9
        // ends at 12, while "big", with no suggestion, gets no span.
        assertEquals("0-3[\"hello\"] 9-12[\"world\"] ", found.toString());
    }
}
