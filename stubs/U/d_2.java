// Stand-in for a minified pair of camera configs (U): defaults and overrides.
package U;

import java.util.Map;

public class d_2 {
    public final Map a;
    public final Map b;

    public d_2(Map a, Map b) {
        this.a = a;
        this.b = b;
    }
}
