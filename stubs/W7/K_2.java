// Stand-in for a minified web event result (W7): a value, or a failure.
package W7;

public class K_2 {
    public final Object b;
    public final Throwable c;
    public final boolean d;

    public K_2(Object b, Throwable c) {
        this.b = b;
        this.c = c;
        this.d = c != null;
    }
}
