// Stand-in for a minified subscription (u): an observer registered on its source.
package u;

import java.util.LinkedHashSet;
import java.util.Set;

public class g_2 {
    public final Source b;

    public g_2(Source b) {
        this.b = b;
    }

    public static class Source {
        public final Set<f_2> observers = new LinkedHashSet<>();

        public void c(f_2 observer) {
            this.observers.remove(observer);
        }
    }
}
