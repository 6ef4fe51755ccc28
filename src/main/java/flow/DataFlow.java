package flow;

import kotlin.coroutines.Continuation;

/** A cold flow: collecting it emits its values into the sink. */
public interface DataFlow {
    Object collectFlow(FlowSink sink, Continuation continuation);
}
