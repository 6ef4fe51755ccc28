// Stand-in for a minified camera config source (O).
package O;

import java.util.Map;

public class C_2 {
    public final Map options;

    public C_2(Map options) {
        this.options = options;
    }
}
