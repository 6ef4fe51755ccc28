/*
 * Robolectric tests that drive labelled branches of ResumableLambda through run, which builds the
 * lambda from a label and two captured values and passes the fourth argument to it. Each test sets
 * up real or minimal collaborators, runs one label, and checks the side effects left on them.
 * Several tests record those effects in seen, which starts empty in each test because JUnit
 * creates a fresh instance per test method.
 */
package app.channel;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import app.session.Session;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResumableLambdaTest {
    private final List<Object> seen = new ArrayList<>();

    private Object run(int label, Object first, Object second, Object arg) {
        return new ResumableLambda(label, first, second).a(arg);
    }

    @Test
    public void sessionReadyStoresSessionAndCountsDown() {
        ByteUtil util = new ByteUtil();
        CountDownLatch latch = new CountDownLatch(1);
        Session session = new Session(new Scope());
        // Label 0 returns Unit after storing the session on the ByteUtil and counting the latch
        // down from 1 to 0.
        assertSame(Unit.INSTANCE, run(0, util, latch, session));
        assertSame(session, util.session);
        assertEquals(0, latch.getCount());
        // A null session is expected to throw NullPointerException instead of being stored.
        assertThrows(NullPointerException.class, () -> run(0, util, latch, null));
    }

    @Test
    public void mergedConfigLooksUpAndMerges() {
        I.O0 useCase = new I.O0();
        HashMap map = new HashMap();
        map.put(useCase, new U.d_2(Map.of("a", 1, "b", 1), Map.of("b", 2)));
        O.Y0_2 merged = (O.Y0_2) run(1, map, new O.C_2(Map.of("s", 0)), useCase);
        // The second map's b=2 is expected to override the first map's b=1, and the O.C_2 entries
        // join them: {s=0} plus {a=1,b=1} and then {b=2} gives {s=0,a=1,b=2}.
        assertEquals(Map.of("s", 0, "a", 1, "b", 2), merged.options);
        // A second I.O0 instance is expected to miss the map, and the failed lookup surfaces as
        // IllegalArgumentException with the message checked below.
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(1, map, new O.C_2(Map.of()), new I.O0()));
        assertEquals("Required value was null.", e.getMessage());
    }

    @Test
    public void jsPromptConfirmsCancelsOrReports() {
        W7.S_2 state = new W7.S_2(new C.e2_2());
        // The three events carry text with no error, neither text nor error, and an error. Only
        // the first is expected to confirm and only the second to cancel, while the third records
        // nothing, so seen ends as [text, cancel].
        for (W7.K_2 event : List.of(new W7.K_2("text", null), new W7.K_2(null, null), new W7.K_2(null, new Error()))) {
            JsPromptResult prompt = new JsPromptResult(r -> seen.add(((JsPromptResult) r).getStringResult()));
            run(2, state, prompt, event);
            if (Shadows.shadowOf(prompt).wasCancelled()) {
                seen.add("cancel");
            }
        }
        assertEquals(Arrays.asList("text", "cancel"), seen);
    }

    @Test
    public void captureRecorderByFlagAndRecorderErrorReachesListener() {
        c7.i listener = (engine, event) -> seen.add(event);
        // The boolean in j7.c_2 decides what label 3 returns: true gives an l7.e, and false gives
        // the l7.k_2 used below.
        assertTrue(run(3, RuntimeEnvironment.getApplication(), listener, new j7.c_2(true)) instanceof l7.e);
        l7.k_2 recorder = (l7.k_2) run(3, RuntimeEnvironment.getApplication(), listener, new j7.c_2(false));
        Throwable error = new RuntimeException();
        // Label 6 is expected to hand the event's two strings and the given error to the listener
        // as a single event.
        run(6, recorder, new l7.i("x", "y", null), error);
        l7.i event = (l7.i) seen.get(0);
        assertEquals(Arrays.asList("x", "y", error), Arrays.asList(event.a, event.b, event.c));
    }

    @Test
    public void channelResultFinishesScopeThenHandsOn() {
        Scope scope = new Scope();
        // The callback reads scope.finished at the moment it receives "done", so "truedone" shows
        // the scope was finished before the result was passed on.
        run(4, new k7.g_2(new Session(scope)), (n8.l_2) s -> seen.add(scope.finished + "" + s), "done");
        assertEquals(List.of("truedone"), seen);
    }

    @Test
    public void completionCausePrefersCapturedCause() {
        o8.p_2 cause = new o8.p_2();
        Exception arg = new Exception();
        run(5, (n8.l_2) seen::add, cause, arg);
        // With no captured cause the argument itself is delivered; once cause.a is set, that cause
        // is delivered instead.
        cause.a = new Error();
        run(5, (n8.l_2) seen::add, cause, arg);
        assertEquals(Arrays.asList(arg, cause.a), seen);
    }

    @Test
    public void deferredToDestination() {
        x8.r value = new x8.r();
        value.U("v");
        x8.r ok = new x8.r();
        x8.r failed = new x8.r();
        x8.r cancelled = new x8.r();
        // A null argument copies the completed value "v" into ok, while any exception, whether a
        // cancellation or not, is expected to land in the target's error.
        run(7, value, ok, null);
        run(7, value, failed, new IllegalStateException());
        run(7, value, cancelled, new CancellationException());
        assertEquals("v", ok.c());
        assertTrue(failed.error instanceof IllegalStateException);
        assertTrue(cancelled.error instanceof CancellationException);
    }

    @Test
    public void completerFromJob() {
        x8.r job = new x8.r();
        job.U(7);
        s0.h_2 ok = new s0.h_2();
        s0.h_2 failed = new s0.h_2();
        s0.h_2 cancelled = new s0.h_2();
        // The job holds 7. A null argument completes ok's future with that value,
        // IllegalStateException completes failed exceptionally without cancelling it, and
        // CancellationException cancels.
        run(8, ok, job, null);
        run(8, failed, job, new IllegalStateException());
        run(8, cancelled, job, new CancellationException());
        assertEquals(7, ok.future.join());
        assertTrue(failed.future.isCompletedExceptionally() && !failed.future.isCancelled());
        assertTrue(cancelled.future.isCancelled());
    }

    @Test
    public void unsubscribeRemovesObserver() {
        u.g_2.Source source = new u.g_2.Source();
        u.f_2 observer = new u.f_2() { };
        source.observers.add(observer);
        // Label 9 is expected to remove exactly this observer from the source's list.
        run(9, new u.g_2(source), observer, null);
        assertTrue(source.observers.isEmpty());
    }

    @Test
    public void shareFailureResetsHolderAndReports() {
        ShareState state = new ShareState(0);
        u7.d_2 holder = new u7.d_2();
        holder.a = "flow";
        state.manager = holder;
        G7.j_2 callback = (code, message, details) -> seen.add(code + ":" + message);
        run(10, state, callback, Result.box_impl(Unit.INSTANCE));
        assertEquals("flow", holder.a);
        // A successful Result leaves the holder alone and reports nothing. A failure sets
        // holder.b, clears holder.a and reports "Share failed" together with the exception's
        // message.
        run(10, state, callback, Result.box_impl(ResultKt.createFailure(new Exception("no app"))));
        assertTrue(holder.b.get());
        assertNull(holder.a);
        assertEquals(List.of("Share failed:no app"), seen);
    }

    @Test
    public void channelGroupCompletesAndRemovesWaiters() {
        y.U0_2 group = new y.U0_2();
        x8.r first = new x8.r();
        x8.r second = new x8.r();
        // Neither call owns "other", so it must remain after both listed waiters are removed,
        // however each of them completed.
        group.f.addAll(List.of(first, second, "other"));
        // A null argument completes the listed waiter with Unit; an exception fails it.
        run(11, List.of(first), group, null);
        run(11, List.of(second), group, new Exception());
        assertSame(Unit.INSTANCE, first.c());
        assertNotNull(second.error);
        assertEquals(List.of("other"), group.f);
    }

    @Test
    public void waiterRemoval() {
        y.N1_2 group = new y.N1_2();
        x8.r waiter = new x8.r();
        group.w.add(waiter);
        run(12, group, waiter, null);
        assertTrue(group.w.isEmpty());
    }

    @Test
    public void handlerCallbackRemovesRunnable() {
        Handler handler = new Handler(Looper.getMainLooper());
        t.l_2 runnable = new t.l_2(() -> seen.add("ran"));
        // The runnable is due after 1000 ms and the looper is advanced by 2000 ms, so it would
        // have run unless label 13 removed it.
        handler.postDelayed(runnable, 1000);
        run(13, new y8.d_2(handler), runnable, null);
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(seen.isEmpty());
    }
}
