// Stand-in for Kotlin's minified function reference (F): calls the bound listener's method.
package F;

public class v_2 {
    public final Object receiver;
    public final String name;

    public v_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int bound, int kind) {
        this.receiver = receiver;
        this.name = name;
    }

    public Object b(Object first, Object second) {
        ((c7.i) this.receiver).onCaptureEvent(first, second);
        return kotlin.Unit.INSTANCE;
    }
}
