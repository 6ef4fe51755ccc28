// Stand-in for androidx.lifecycle's minified Observer.
package androidx.lifecycle;

public interface A_2 {
    void a(Object value);
}
