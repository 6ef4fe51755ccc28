/*
 * Wraps a key-value map. copy builds a new wrapper over a shallow HashMap copy, so the values
 * themselves are shared.
 */
package flow;

import java.util.HashMap;
import java.util.Map;

/** Stored key-value data. */
public class ChannelData {
    public final Map<String, Object> values;

    public ChannelData(Map<String, Object> values) {
        this.values = values;
    }

    public ChannelData copy() {
        return new ChannelData(new HashMap<>(this.values));
    }
}
