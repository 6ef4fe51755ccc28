package flow;

import kotlin.coroutines.Continuation;

/** Takes the values that a flow emits. */
public interface FlowSink {
    Object emit(Object value, Continuation continuation);
}
