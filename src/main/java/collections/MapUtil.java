package collections;

import java.util.HashMap;
import java.util.Map;
import lang.KeyValue;

public final class MapUtil {
    private MapUtil() {
    }

    /** A copy of the map with the pair added; the map itself is left as it was. */
    public static HashMap plus(Map map, KeyValue pair) {
        HashMap copy = new HashMap(map);
        copy.put(pair.key, pair.value);
        return copy;
    }
}
