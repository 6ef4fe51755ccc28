package app.args;

import java.util.Arrays;
import java.util.List;

public final class ArgLists {
    private ArgLists() {
    }

    /** The arguments of a channel message, in order; null items are kept. */
    public static List<Object> of(Object... items) {
        return Arrays.asList(items);
    }
}
