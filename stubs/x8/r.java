// Stand-in for kotlinx.coroutines' minified CompletableDeferred (x8).
package x8;

public class r extends n0_2 implements q_2, E_2 {
    public boolean U(Object value) {
        return complete(value, null);
    }

    public boolean h0(Throwable error) {
        return complete(null, error);
    }

    @Override
    public Object c() {
        return J();
    }
}
