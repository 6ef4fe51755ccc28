// Stand-in for the minified scribe (stylus handwriting) plugin of the Flutter embedding.
package android.support.v4.media.session;

public class p_2 {
    /** The InputMethodManager. */
    public final Object b;
    /** The View that handwriting starts on. */
    public final Object c;

    public p_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
