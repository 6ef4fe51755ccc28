/*
 * Robolectric tests for TaskRunnable kinds 0 to 13, plus the three-argument constructors used for
 * live data and surface hosts. The test class implements the init, delivery and platform-result
 * callbacks itself, and each one records into got, so tests pass this wherever a listener is
 * needed. Web client calls travel through m, whose peer receives the encoded messages, and through
 * reg, which webCall fills between its two runs.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.lifecycle.z_2;
import app.camera.RangeSpec;
import app.channel.ChannelCall;
import app.channels.ChannelRecord;
import app.concurrent.Completer;
import app.config.EmojiConfig;
import app.engine.CaptureEngine;
import app.fragments.*;
import app.handlers.ErrorReporter;
import app.pigeon.InstanceRegistry;
import app.platform.*;
import app.preview.PreviewHost;
import app.sources.*;
import app.surface.*;
import app.util.InitCallback;
import app.video.*;
import app.webview.*;
import com.aheaditec.freerasp.handlers.MethodCallHandler;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import messaging.CallCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableLowTest implements InitCallback, ResultDelivery.Listener, PlatformResult {
    private final List<Object> got = new ArrayList<>();
    private final EngineMessenger m = new EngineMessenger();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final InstanceRegistry reg = new InstanceRegistry();
    private final WebClientProxy client = new WebClientProxy(new WebClientApi(new ErrorReporter(m, reg)));
    private final WebView view = new WebView(ctx);

    private static void run(int kind, Object target, Object argument, Object extra) {
        new TaskRunnable(target, argument, extra, kind).run();
    }

    public void onLoaded(Object font) { got.add(font); }
    public void onFailed(Throwable t) { got.add(t.getMessage()); }
    public void onResult(List r) { got.add(r); }
    public void onError(Throwable t) { got.add(t); }
    public void success(Object r) { got.add("ok " + r); }
    /**
     * error records nothing, so in securityCall only success and notImplemented reach got.
     */
    public void error(String c, String s, Object d) { }
    public void notImplemented() { got.add("none"); }

    /**
     * A single-thread pool lets emojiFont check whether the task shut its executor down.
     */
    private static ThreadPoolExecutor pool() {
        return new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    private void webCall(int kind, String name, Object request) {
        m.peer.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + name,
                (msg, r) -> got.add(CallCodec.DEFAULT.decodeMessage(msg).toString()));
        // The first run happens before the three objects are registered and must send nothing; the
        // only expected message, [0,1,2], comes from the second run after registration.
        run(kind, client, view, request);
        for (Object o : List.of(client, view, request)) {
            reg.add(o);
        }
        run(kind, client, view, request);
        assertEquals(List.of("[0,1,2]"), got);
    }

    @Test
    public void channelInvoke() {
        m.peer.setMessageHandler("c", (msg, r) -> got.add(CallCodec.DEFAULT.decodeMethodCall(msg).method));
        run(0, new ChannelHolder(new PlatformChannel(m, "c", CallCodec.DEFAULT)), "ping", 1);
        // A holder with no channel drops the call, so only "ping" is seen.
        run(0, new ChannelHolder(null), "lost", 1);
        assertEquals(List.of("ping"), got);
    }

    @Test
    public void resultDelivery() {
        ResultDelivery d = new ResultDelivery(this);
        Exception e = new Exception();
        run(1, null, d, List.of(1));
        // A null error delivers the list to onResult; a non-null error goes to onError and the
        // list is dropped.
        run(1, e, d, List.of(2));
        assertEquals(List.of(List.of(1), e), got);
    }

    @Test
    public void liveDataObserver() {
        z_2 live = new z_2();
        live.k("v");
        ArrayList<ConfigSource> all = new ArrayList<>(List.of(new ConfigSource("a", null), new ConfigSource("b", live), new ConfigSource("b", new z_2())));
        // Only "v" is expected: the source with null live data, the second "b" source and the
        // unknown id "x" deliver nothing.
        for (String id : List.of("b", "a", "x")) {
            new TaskRunnable(all, got::add, id).run();
        }
        assertEquals(List.of("v"), got);
    }

    @Test
    public void emojiFont() throws Exception {
        ThreadPoolExecutor ex = pool();
        // With no font provider installed, the load fails with the not-available message and the
        // task shuts the executor down.
        run(3, new EmojiConfig(ctx), this, ex);
        assertTrue(ex.isShutdown());
        ResolveInfo ri = new ResolveInfo();
        ProviderInfo p = ri.providerInfo = new ProviderInfo();
        p.authority = "fonts";
        p.applicationInfo = new ApplicationInfo();
        // The provider's app is marked as a system app and registered for the load-emoji-font
        // intent, so the lookup can find it under the authority fonts.
        p.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        Shadows.shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
        FontProvider provider = Robolectric.setupContentProvider(FontProvider.class, "fonts");
        for (String query : List.of("emojicompat-emoji-font", "other")) {
            provider.query = query;
            // Each query gets a fresh pool that is expected to terminate after the load: the
            // matching query yields the three font bytes, and the other query yields the no-font
            // message.
            run(3, new EmojiConfig(ctx), this, ex = pool());
            assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS));
        }
        assertEquals(List.of("EmojiCompat font provider not available on this device.", ByteBuffer.wrap(new byte[] {1, 2, 3}),
                "No emoji font from fonts"), got);
    }

    /** The device's font provider app: one font, file 7, for one query. */
    public static class FontProvider extends ContentProvider {
        String query;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            // The row is returned only for this exact URI, selection and argument, and its value 7
            // is the file that openFile serves at /file/7.
            if (uri.equals(Uri.parse("content://fonts")) && selection.equals("query = ?") && args[0].equals(query)) {
                rows.addRow(new Object[] {1, 7, 0});
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            if (!uri.getPath().equals("/file/7")) {
                return null;
            }
            try {
                java.io.File f = java.io.File.createTempFile("font", ".ttf");
                // These three bytes are what emojiFont expects back as the loaded font.
                java.nio.file.Files.write(f.toPath(), new byte[] {1, 2, 3});
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so write failures are rethrown as
                // one with the same message.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void viewTransition() {
        FrameLayout box = new FrameLayout(ctx);
        View v = new View(ctx);
        box.addView(v);
        box.startViewTransition(v);
        box.removeView(v);
        // The view is removed after its transition started, and kind 4 is expected to run the
        // controller callback, which records the view's parent as null.
        run(4, box, v, new ViewTransition(new TransitionController(() -> got.add(v.getParent()))));
        assertEquals(Collections.singletonList(null), got);
    }

    @Test
    public void clientCertRequest() {
        webCall(5, "onReceivedClientCertRequest", new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public java.security.Principal[] getPrincipals() { return null; }
            public String getHost() { return "h"; }
            public int getPort() { return 1; }
            public void proceed(java.security.PrivateKey k, java.security.cert.X509Certificate[] c) { }
            public void ignore() { }
            public void cancel() { }
        });
    }

    @Test
    public void requestLoading() {
        // The null proxy gives a request whose methods all return default values.
        webCall(6, "requestLoading", ReflectionHelpers.createNullProxy(WebResourceRequest.class));
    }

    @Test
    public void surfaceHosts() {
        RangeSpec sdr = new RangeSpec(1, 8);
        for (SurfaceHost host : List.of(new SurfaceHost(), new PreviewHost())) {
            Completer done = new Completer();
            Completer again = new Completer();
            // The PreviewHost is cast on the next line so that the constructor overload taking it
            // is chosen at compile time.
            boolean preview = host instanceof PreviewHost;
            (preview ? new TaskRunnable((PreviewHost) host, sdr, done) : new TaskRunnable(host, sdr, done)).run();
            // A second run with the same range is expected to fail its completer, while the first
            // run succeeds.
            new TaskRunnable(host, sdr, again).run();
            assertSame(sdr, host.processor.range);
            assertTrue(done.isDone() && !done.isCompletedExceptionally() && again.isCompletedExceptionally());
            // Kind 11 for the preview host and kind 8 for the plain host choose a runnable by
            // host.active: the first while active, the second after active is set false, giving 1
            // then 2 for each host.
            TaskRunnable choice = new TaskRunnable(host, (Runnable) () -> got.add(1), (Runnable) () -> got.add(2), preview ? 11 : 8);
            choice.run();
            host.active = false;
            choice.run();
        }
        assertEquals(List.of(1, 2, 1, 2), got);
    }

    @Test
    public void channelCallApply() {
        Map.Entry entry = new AbstractMap.SimpleEntry("preview", null);
        SurfaceOutput out = new SurfaceOutput();
        // Kind 9 is expected to store the output as the entry's value.
        run(9, new ChannelCall(m, "s", CallCodec.DEFAULT, null, 5), out, entry);
        assertSame(out, entry.getValue());
    }

    @Test
    public void captureFailure() {
        CaptureEngine engine = new CaptureEngine();
        EventSource source = new EventSource();
        ChannelRecord rec = new ChannelRecord(source);
        engine.channelState.current = rec;
        Error e = new Error();
        // A failure from a source other than the current record's source leaves the record in
        // place.
        run(12, engine, new EventSource(), new Failure(e));
        assertSame(rec, engine.channelState.current);
        // From the record's own source, the failure clears the current record, finishes it with
        // the error and stores the error on the channel state.
        run(12, engine, source, new Failure(e));
        assertNull(engine.channelState.current);
        assertTrue(rec.finished && rec.error == e && engine.channelState.error == e);
    }

    @Test
    public void securityCall() {
        MethodCallHandler handler = new MethodCallHandler();
        // "start" marks the handler as started and answers success with null; any other method
        // answers notImplemented.
        run(13, handler, "start", this);
        run(13, handler, "other", this);
        assertTrue(handler.started);
        assertEquals(List.of("ok null", "none"), got);
    }
}
