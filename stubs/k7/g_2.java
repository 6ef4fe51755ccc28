// Stand-in for a minified channel state (k7) holding its session.
package k7;

public class g_2 {
    public final app.session.Session a;

    public g_2(app.session.Session a) {
        this.a = a;
    }
}
