/*
 * Holds the quirks that apply to the device and finds one by type; current starts out with none.
 */
package app.quirks;

import java.util.Collections;
import java.util.List;

/** The quirks that apply to this device. */
public class QuirkRegistry {

    public static QuirkRegistry current = new QuirkRegistry(Collections.emptyList());

    public final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = quirks;
    }

    /**
     * Returns the first quirk, in list order, that is an instance of type (subclasses included),
     * or null when none is.
     */
    public <T> T find(Class<T> type) {
        for (Object quirk : this.quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
