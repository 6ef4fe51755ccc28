/*
 * Config map compared by its contents, so two configs with equal entries are equal and hash alike.
 */
package playerconfig;

import java.util.HashMap;
import java.util.Map;

/** Config values by key. */
public class KeyedConfig {
    public static final KeyedConfig EMPTY = new KeyedConfig(new HashMap());

    public final Map values;

    /**
     * The map is kept as given, not copied, so later changes to it show through this config.
     */
    public KeyedConfig(HashMap values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyedConfig && this.values.equals(((KeyedConfig) o).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
