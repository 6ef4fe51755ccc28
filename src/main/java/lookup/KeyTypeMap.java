package lookup;

import java.util.HashMap;

/** Keys mapped to their value types. */
public class KeyTypeMap extends HashMap<String, Integer> {
}
