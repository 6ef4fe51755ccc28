package camera;

import java.util.List;

/** The camera session callbacks to notify, in order. */
public class CallbackList {
    public final List callbacks;

    public CallbackList(List callbacks) {
        this.callbacks = callbacks;
    }
}
