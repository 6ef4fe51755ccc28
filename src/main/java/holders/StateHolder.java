package holders;

import camera.CallbackList;
import java.util.ArrayList;
import java.util.Collection;

public final class StateHolder {
    private StateHolder() {
    }

    /** A callback list holding a copy of the given callbacks. */
    public static CallbackList of(Collection callbacks) {
        return new CallbackList(new ArrayList(callbacks));
    }
}
