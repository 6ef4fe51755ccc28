// Stand-in for a minified merged camera config (O).
package O;

import java.util.Map;

public class Y0_2 {
    public final Map options;

    public Y0_2(Map options) {
        this.options = options;
    }
}
