// Stand-in for a minified camera use case (I) that merges configs.
package I;

import java.util.HashMap;
import java.util.Map;

public class O0 {
    /** Source options first, then the defaults where missing, then the overrides. */
    public O.Y0_2 q(O.C_2 source, Map defaults, Map overrides) {
        HashMap merged = new HashMap(source.options);
        if (defaults != null) {
            for (Object e : defaults.entrySet()) {
                merged.putIfAbsent(((Map.Entry) e).getKey(), ((Map.Entry) e).getValue());
            }
        }
        if (overrides != null) {
            merged.putAll(overrides);
        }
        return new O.Y0_2(merged);
    }
}
