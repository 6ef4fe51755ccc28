package common;

import app.collect.FrozenList;
import java.util.List;

public final class Snapshots {
    private Snapshots() {
    }

    /** An unmodifiable copy of the source's items as they are now. */
    public static List copyOf(ItemSource source) {
        return FrozenList.copyOf(source.entries);
    }
}
