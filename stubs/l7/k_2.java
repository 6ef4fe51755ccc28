// Stand-in for a recorder plugin's file recorder (l7): reports its events to the capture listener.
package l7;

public class k_2 {
    public final j7.c_2 config;
    public final F.v_2 onEvent;

    public k_2(j7.c_2 config, F.v_2 onEvent) {
        this.config = config;
        this.onEvent = onEvent;
    }

    /** An error while recording: the listener gets an event with both values and the error. */
    public void e(Object a, Throwable error, Object b) {
        this.onEvent.b(this, new i(a, b, error));
    }
}
