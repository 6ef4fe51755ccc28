/*
 * Emits each stored value into the sink in list order, then returns Unit.
 */
package flowops;

import flow.DataFlow;
import flow.FlowSink;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A flow of the given values, in order. */
public class SourceFlow implements DataFlow {
    public final List values;

    public SourceFlow(List values) {
        this.values = values;
    }

    @Override
    public Object collectFlow(FlowSink sink, Continuation continuation) {
        for (Object value : this.values) {
            // Every emit gets the same continuation. An exception from the sink stops the loop and
            // leaves the remaining values unsent.
            sink.emit(value, continuation);
        }
        return Unit.INSTANCE;
    }
}
