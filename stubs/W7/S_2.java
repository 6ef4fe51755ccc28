// Stand-in for a minified web view state (W7) and its host, which holds the error reporter.
package W7;

public class S_2 {
    public final Host b;

    public S_2(C.e2_2 reporter) {
        this.b = new Host(reporter);
    }

    public static class Host {
        public final C.e2_2 a;

        Host(C.e2_2 a) {
            this.a = a;
        }
    }
}
