// Stand-in for a recorder plugin's capture event (l7): two values and an optional error.
package l7;

public class i implements j_2 {
    public final Object a;
    public final Object b;
    public final Throwable c;

    public i(Object a, Object b, Throwable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
