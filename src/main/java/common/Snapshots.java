package common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshots {
    private Snapshots() {
    }

    /** An unmodifiable copy of the source's items as they are now. */
    public static List copyOf(ItemSource source) {
        return Collections.unmodifiableList(new ArrayList(source.items()));
    }
}
