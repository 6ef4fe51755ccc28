/*
 * Implements a one-method callback whose behaviour is fixed at construction by an integer label.
 * The two captured objects and the call argument are cast to types that depend on that label. Most
 * branches forward an outcome (a value, an error or a cancellation) to whatever the captured
 * objects hold, then return Unit. Branch 0 builds three strings from byte tables at runtime, pairs
 * each with a value, stores the session and then releases a latch. The branches that touch shared
 * collections do so inside the monitor of a captured lock object.
 */
package app.channel;

import android.content.Context;
import android.webkit.JsPromptResult;

import app.session.Session;
import app.util.Bits;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import kotlin.Result;
import kotlin.Unit;

// Callback shared by several call sites: label selects the body, first and second hold the captured values.
public final class ResumableLambda implements n8.l_2 {
  /**
   * Values 0 to 12 pick a case in a(); any other value runs the default branch, so an unknown
   * label does not fail.
   */
  public final int label;
  /**
   * The expected runtime type depends on label, and nothing checks it here: a mismatch surfaces as
   * a ClassCastException only when a() runs.
   */
  public final Object first;
  /**
   * Same rule as first: the cast happens only inside the branch that label selects.
   */
  public final Object second;

  /**
   * Stores the three values unchecked; validity of label and of the captured types is decided only
   * on the first call to a().
   */
  public ResumableLambda(int label, Object first, Object second) {
    this.label = label;
    this.first = first;
    this.second = second;
  }

  /**
   * The argument's type and the return value vary by branch: most return Unit.INSTANCE, branch 1
   * returns the merged config, branch 3 a newly built recorder object, and branch 2 returns null.
   */
  @Override
  public final Object a(Object obj) {
    switch (this.label) {
      case 0:
        ByteUtil byteUtil = (ByteUtil) this.first;
        CountDownLatch countDownLatch = (CountDownLatch) this.second;
        Session session = (Session) obj;
        // The checked names are kept as encoded byte tables; some bytes are computed from the class name length.
        byte[] firstBytes = {};
        int nameLength = ByteUtil.class.getName().length();
        // keyMask, and several later values, are derived from the length of ByteUtil's fully
        // qualified name, so renaming or moving that class can change the bytes these expressions
        // produce.
        int keyMask = 1340654234 - nameLength + (-(-1 - nameLength) - 1 | 0xb0173d65);
        ByteUtil.decode(
            firstBytes,
            new byte[] {
              92,
              29,
              6,
              -109,
              113,
              -30,
              (byte)
                  (0xe73129ea ^ (keyMask | 0x180cc002) - (0x180cc002 ^ keyMask)
                      + (ByteUtil.class.getName().length() & 0x10440600 | 0xc21600)),
              -13
            });
        Charset charset = StandardCharsets.UTF_8;
        // Each string is interned and passed to o8.h_2.e together with the value it is paired
        // with; the same pattern repeats for the latch and the session below.
        o8.h_2.e(new String(firstBytes, charset).intern(), byteUtil);
        byte[] secondBytes = new byte[11];
        secondBytes[0] = 9;
        secondBytes[1] = -105;
        secondBytes[2] = 3;
        secondBytes[3] = 31;
        secondBytes[4] = -6;
        int indexSeed = (~ByteUtil.class.getName().length() | 0xff77ff3f) - -349700293
            + (ByteUtil.class.getName().length() & 0x8900c0 | 0x1055000);
        long indexLeft = 366825665;
        long indexRight = indexSeed;
        // Each byte of the two operands is spread across alternate bit positions through the
        // multiply-and-mask steps, and the spread forms are combined into one long before
        // alternate bits are gathered back by the lines that follow.
        long indexSum = ((((indexLeft >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48 | ((((indexLeft >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((indexLeft >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((indexLeft & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)) + ((((indexRight
            >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
            & 0x5555L) << 48 | ((((indexRight >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((indexRight >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((indexRight & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
        // The four 16-bit lanes are compacted one at a time: pairs, then nibbles, then bytes,
        // before being reassembled into a 32-bit value below.
        long indexHigh = indexSum >>> 48 & 0x5555L;
        long indexHighPairs = (indexHigh >>> 1 | indexHigh) & 0x33333333L;
        long indexHighNibbles = (indexHighPairs >>> 2 | indexHighPairs) & 0xf0f0f0fL;
        long indexUpper = indexSum >>> 32 & 0x5555L;
        long indexUpperPairs = (indexUpper >>> 1 | indexUpper) & 0x33333333L;
        long indexUpperNibbles = (indexUpperPairs >>> 2 | indexUpperPairs) & 0xf0f0f0fL;
        long indexLower = indexSum >>> 16 & 0x5555L;
        long indexLowerPairs = (indexLower >>> 1 | indexLower) & 0x33333333L;
        long indexLowerNibbles = (indexLowerPairs >>> 2 | indexLowerPairs) & 0xf0f0f0fL;
        long indexLow = indexSum & 0x5555L;
        long indexLowPairs = (indexLow >>> 1 | indexLow) & 0x33333333L;
        long indexLowNibbles = (indexLowPairs >>> 2 | indexLowPairs) & 0xf0f0f0fL;
        // The computed index must fall between 0 and 10 or this store throws
        // ArrayIndexOutOfBoundsException; it relies on the same class-name length as above.
        secondBytes[(int) (((indexLowerNibbles >>> 4 | indexLowerNibbles) & 0xff00ffL) << 8
            | (((indexUpperNibbles >>> 4 | indexUpperNibbles) & 0xff00ffL) << 16
            | ((indexHighNibbles >>> 4 | indexHighNibbles) & 0xff00ffL) << 24)
            | (indexLowNibbles >>> 4 | indexLowNibbles) & 0xff00ffL)] = -51;
        int valueMaskLength = ByteUtil.class.getName().length();
        int valueRightLength = ByteUtil.class.getName().length();
        long valueLeft = -2080373759;
        int valueMask = (0x2ac7fabe | valueMaskLength - 1 - valueMaskLength * 2) & 0xa4453002;
        long valueRight = valueRightLength;
        long valueSum = ((((valueLeft >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48 | ((((valueLeft >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((valueLeft >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((valueLeft & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
            + ((((valueRight >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48 | ((((valueRight >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((valueRight >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((valueRight & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L));
        // The value path masks with 0xaaaa and shifts by one, so it gathers the odd bit positions,
        // whereas the index path above gathered the even ones.
        long valueHigh = valueSum >>> 48 & 0xaaaaL;
        long valueHighPairs = (valueHigh >>> 2 | valueHigh >>> 1) & 0x33333333L;
        long valueHighNibbles = (valueHighPairs >>> 2 | valueHighPairs) & 0xf0f0f0fL;
        long valueUpper = valueSum >>> 32 & 0xaaaaL;
        long valueUpperPairs = (valueUpper >>> 2 | valueUpper >>> 1) & 0x33333333L;
        long valueUpperNibbles = (valueUpperPairs >>> 2 | valueUpperPairs) & 0xf0f0f0fL;
        long valueLower = valueSum >>> 16 & 0xaaaaL;
        long valueLowerPairs = (valueLower >>> 2 | valueLower >>> 1) & 0x33333333L;
        long valueLowerNibbles = (valueLowerPairs >>> 2 | valueLowerPairs) & 0xf0f0f0fL;
        long valueLow = valueSum & 0xaaaaL;
        long valueLowPairs = (valueLow >>> 2 | valueLow >>> 1) & 0x33333333L;
        long valueLowNibbles = (valueLowPairs >>> 2 | valueLowPairs) & 0xf0f0f0fL;
        // Only the low eight bits survive the byte cast, so higher bits of the combined expression
        // do not affect the stored value.
        secondBytes[6] = (byte) (0x5bb24b74 ^ valueMask + ((int) (((valueLowerNibbles >>> 4 | valueLowerNibbles) & 0xff00ffL) << 8
            | (((valueUpperNibbles >>> 4 | valueUpperNibbles) & 0xff00ffL) << 16
            | ((valueHighNibbles >>> 4 | valueHighNibbles) & 0xff00ffL) << 24)
            | (valueLowNibbles >>> 4 | valueLowNibbles) & 0xff00ffL) | 0x884e5));
        secondBytes[7] = -12;
        secondBytes[8] = -65;
        secondBytes[9] = 50;
        secondBytes[10] = 112;
        // The decode call comes only after every slot of secondBytes has been written; moving it
        // earlier would decode a partly filled table.
        ByteUtil.decode(secondBytes, new byte[] {});
        o8.h_2.e(new String(secondBytes, charset).intern(), countDownLatch);
        byte[] thirdBytes = new byte[6];
        thirdBytes[0] = -66;
        thirdBytes[1] = 16;
        thirdBytes[2] = -116;
        thirdBytes[3] = 69;
        thirdBytes[4] = -107;
        int invertedLength = ~ByteUtil.class.getName().length();
        // Bits.mix takes ByteUtil.class as well as the masked length, and its result feeds
        // slotTerm and so the index of the sixth slot.
        int slotMix = Bits.mix(0x552a8762 | invertedLength, ByteUtil.class) + (ByteUtil.class.getName().length() & 0x9310c03c);
        int slotTerm = (ByteUtil.class.getName().length() | 0x9310c03c) - (invertedLength | 0xd73ac77e) + slotMix;
        int slotMaskedLength = ByteUtil.class.getName().length() | 0x7deebee3;
        int slotOffset = slotMaskedLength - 2112339299 - (-2112798435 + slotMaskedLength & 0x70180);
        long slotLeft = -1827159623;
        // Adds slotOffset and slotTerm: twice the OR minus the XOR equals the sum, allowing for
        // int overflow.
        long slotRight = (slotOffset | slotTerm) * 2 - (slotOffset ^ slotTerm);
        long slotSum = ((((slotLeft >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48 | ((((slotLeft >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
            * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((slotLeft >>> 8 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((slotLeft & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
            + (((((slotRight >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
            >>> 49 & 0x5555L) << 48) + ((((slotRight >>> 16 & 0xffL) * 72340172838076673L
            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((slotRight >>> 8 & 0xffL)
            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
            + (((slotRight & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
            & 0x5555L)));
        long slotHigh = slotSum >>> 48 & 0x5555L;
        long slotHighPairs = (slotHigh | slotHigh >>> 1) & 0x33333333L;
        long slotHighNibbles = (slotHighPairs | slotHighPairs >>> 2) & 0xf0f0f0fL;
        long slotUpper = slotSum >>> 32 & 0x5555L;
        long slotUpperPairs = (slotUpper | slotUpper >>> 1) & 0x33333333L;
        long slotUpperNibbles = (slotUpperPairs | slotUpperPairs >>> 2) & 0xf0f0f0fL;
        long slotLower = slotSum >>> 16 & 0x5555L;
        long slotLowerPairs = (slotLower | slotLower >>> 1) & 0x33333333L;
        long slotLowerNibbles = (slotLowerPairs | slotLowerPairs >>> 2) & 0xf0f0f0fL;
        long slotLow = slotSum & 0x5555L;
        long slotLowPairs = (slotLow | slotLow >>> 1) & 0x33333333L;
        long slotLowNibbles = (slotLowPairs | slotLowPairs >>> 2) & 0xf0f0f0fL;
        // This index must fall between 0 and 5 for the six-byte table, or the store throws.
        thirdBytes[(int) ((slotLowNibbles | slotLowNibbles >>> 4) & 0xff00ffL
            | (((slotLowerNibbles | slotLowerNibbles >>> 4) & 0xff00ffL) << 8)
            + (((slotHighNibbles | slotHighNibbles >>> 4) & 0xff00ffL) << 24
            | ((slotUpperNibbles | slotUpperNibbles >>> 4) & 0xff00ffL) << 16))] = -79;
        ByteUtil.decode(thirdBytes, new byte[] {});
        o8.h_2.e(new String(thirdBytes, charset).intern(), session);
        // The session is stored before countDown so that a thread waiting on the latch sees the
        // assigned field once await returns; reversing these two lines would allow it to read the
        // old value.
        byteUtil.session = session;
        countDownLatch.countDown();
        return Unit.INSTANCE;
      // The entry looked up for the argument supplies the two extra inputs to q; a key absent from
      // the map, or one mapped to null, ends the call with IllegalArgumentException instead of a
      // merge.
      case 1:
        HashMap hashMap = (HashMap) this.first;
        O.C_2 configSource = (O.C_2) this.second;
        I.O0 useCase = (I.O0) obj;
        o8.h_2.e("", useCase);
        Object entry = hashMap.get(useCase);
        if (entry == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        U.d_2 configEntry = (U.d_2) entry;
        O.Y0_2 mergedConfig = useCase.q(configSource, configEntry.a, configEntry.b);
        // The merged config is passed with the label "mergeConfigs(...)" to o8.h_2.d before being
        // returned to the caller.
        o8.h_2.d("mergeConfigs(...)", mergedConfig);
        return mergedConfig;
      case 2:
        W7.S_2 webState = (W7.S_2) this.first;
        JsPromptResult jsPromptResult = (JsPromptResult) this.second;
        W7.K_2 webEvent = (W7.K_2) obj;
        // When the d flag is set, the event's throwable goes to the reporter and the prompt result
        // is neither confirmed nor cancelled in this call; requireNonNull throws
        // NullPointerException if that throwable is null.
        if (webEvent.d) {
          C.e2_2 errorReporter = webState.b.a;
          Throwable error = webEvent.c;
          Objects.requireNonNull(error);
          errorReporter.getClass();
          C.e2_2.p(error);
        } else {
          String reply = (String) webEvent.b;
          // A null reply cancels the JavaScript prompt, so the page gets a cancellation rather
          // than an empty answer.
          if (reply != null) {
            jsPromptResult.confirm(reply);
          } else {
            jsPromptResult.cancel();
          }
        }
        return null;
      case 3:
        Context context = (Context) this.first;
        c7.i captureListener = (c7.i) this.second;
        j7.c_2 captureConfig = (j7.c_2) obj;
        o8.h_2.e("config", captureConfig);
        // The i flag chooses between two engines: one built from the Android context, the other
        // given the config plus a callable reference built from the listener, its onCaptureEvent
        // method name and JVM descriptor.
        return captureConfig.i
            ? new l7.e(context, captureConfig)
            : new l7.k_2(
                captureConfig,
                new F.v_2(
                    2,
                    captureListener,
                    c7.i.class,
                    "onCaptureEvent",
                    "onCaptureEvent(Lcom/llfbandit/record/record/recorder/engine/CaptureEngine;Lcom/llfbandit/record/record/recorder/engine/CaptureEvent;)V",
                    0,
                    0,
                    3));
      case 4:
        k7.g_2 channelState = (k7.g_2) this.first;
        n8.l_2 resultCallback = (n8.l_2) this.second;
        String text = (String) obj;
        Scope scope = (Scope) channelState.a.d;
        // The scope is finished before the text reaches resultCallback, so the callback runs after
        // that shutdown instead of racing it.
        scope.finish();
        resultCallback.a(text);
        return Unit.INSTANCE;
      case 5:
        n8.l_2 callback = (n8.l_2) this.first;
        o8.p_2 completionCause = (o8.p_2) this.second;
        Exception exception = (Exception) obj;
        Throwable cause = (Throwable) completionCause.a;
        // A cause already recorded in completionCause takes priority; the incoming exception is
        // forwarded only when that cause is null.
        callback.a(cause != null ? cause : exception);
        return Unit.INSTANCE;
      case 6:
        l7.k_2 captureRecorder = (l7.k_2) this.first;
        l7.j_2 eventSink = (l7.j_2) this.second;
        Throwable captureError = (Throwable) obj;
        // The sink must actually be an l7.i; any other implementation of l7.j_2 fails this cast
        // when the error arrives.
        l7.i event = (l7.i) eventSink;
        captureRecorder.e(event.a, captureError, event.b);
        return Unit.INSTANCE;
      case 7:
        x8.E_2 deferred = (x8.E_2) this.first;
        x8.q_2 destination = (x8.q_2) this.second;
        Throwable deferredError = (Throwable) obj;
        o8.h_2.e("<this>", deferred);
        o8.h_2.e("destination", destination);
        // A null throwable means success, and the deferred's value from c() is passed on;
        // CancellationException is tested before the general case so that cancellation reaches C
        // and not h0.
        if (deferredError != null) {
          if (deferredError instanceof CancellationException) {
            ((x8.n0_2) destination).C((CancellationException) deferredError);
          } else {
            ((x8.r) destination).h0(deferredError);
          }
        } else {
          ((x8.r) destination).U(deferred.c());
        }
        return Unit.INSTANCE;
      case 8:
        s0.h_2 completer = (s0.h_2) this.first;
        x8.n0_2 resumableContinuation = (x8.r) this.second;
        Throwable continuationError = (Throwable) obj;
        // Maps the three outcomes onto completer: cancellation calls b, any other throwable calls
        // c, and a null throwable passes the continuation's J() value to a.
        if (continuationError != null) {
          if (continuationError instanceof CancellationException) {
            completer.b();
          } else {
            completer.c(continuationError);
          }
        } else {
          completer.a(resumableContinuation.J());
        }
        return Unit.INSTANCE;
      case 9:
        u.g_2 subscription = (u.g_2) this.first;
        u.f_2 observer = (u.f_2) this.second;
        // Calls c on the subscription's b with the captured observer; this branch ignores the call
        // argument.
        subscription.b.c(observer);
        return Unit.INSTANCE;
      case 10:
        ShareState shareState = (ShareState) this.first;
        G7.j_2 shareCallback = (G7.j_2) this.second;
        // Result values arrive boxed, so the branch unboxes before asking for the exception; a
        // successful result takes no action here.
        Object outcome = ((Result) obj).unbox_impl();
        Throwable failure = Result.exceptionOrNull_impl(outcome);
        if (failure != null) {
          u7.d_2 sharedFlowHolder = (u7.d_2) shareState.manager;
          // On failure the flag is set and the held reference cleared before reporting, so the
          // state is already reset when the "Share failed" report runs; the message may be null.
          sharedFlowHolder.b.set(true);
          sharedFlowHolder.a = null;
          shareCallback.c("Share failed", failure.getMessage(), failure);
        }
        return Unit.INSTANCE;
      case 11:
        List list = (List) this.first;
        y.U0_2 channelGroup = (y.U0_2) this.second;
        Throwable groupError = (Throwable) obj;
        // Every continuation in the list is resumed, with the error if there is one or else with
        // Unit; an empty list resumes nothing.
        if (groupError != null) {
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            ((x8.r) iterator.next()).h0(groupError);
          }
        } else {
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            ((x8.r) iterator.next()).U(Unit.INSTANCE);
          }
        }
        // The resumed continuations are removed from the group's collection only under the group's
        // lock, and only after all have been resumed.
        synchronized (channelGroup.d) {
          channelGroup.f.removeAll(list);
        }
        return Unit.INSTANCE;
      case 12:
        y.N1_2 waiterGroup = (y.N1_2) this.first;
        x8.n0_2 cancellableContinuation = (x8.n0_2) this.second;
        // Removal happens inside the monitor of waiterGroup.k, so it does not overlap other code
        // that holds the same lock around w.
        synchronized (waiterGroup.k) {
          waiterGroup.w.remove(cancellableContinuation);
        }
        return Unit.INSTANCE;
      default:
        y8.d_2 handlerHolder = (y8.d_2) this.first;
        t.l_2 runnable = (t.l_2) this.second;
        // Any label outside 0 to 12 arrives here; removeCallbacks drops pending posts of this
        // runnable but does not stop one that is already running.
        handlerHolder.c.removeCallbacks(runnable);
        return Unit.INSTANCE;
    }
  }
}
