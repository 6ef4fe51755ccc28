package preferences;

import flow.ChannelData;
import functions.Transform;
import kotlin.coroutines.Continuation;

/** Runs the transform on a copy of the data, so the current data is never changed in place. */
public class UpdateTransform implements Transform {
    public final Transform transform;

    public UpdateTransform(Transform transform, Continuation completion) {
        this.transform = transform;
    }

    @Override
    public Object apply(Object value) {
        return this.transform.apply(((ChannelData) value).copy());
    }
}
