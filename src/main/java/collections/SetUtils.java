package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    /** A new set of the set's elements followed by the others. */
    public static LinkedHashSet union(Set set, Iterable other) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object item : other) {
            result.add(item);
        }
        return result;
    }
}
