package transform;

import flow.FlowSink;
import functions.Mapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 3: passes on a value only when the mapper says it differs from the last one passed. */
public class MappingSink implements FlowSink {
    private static final Object NONE = new Object();
    private final FlowSink sink;
    private final Mapper mapper;
    private final int kind;
    private Object last = NONE;

    public MappingSink(FlowSink sink, Mapper mapper, int kind) {
        this.sink = sink;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (this.last != NONE && (Boolean) this.mapper.map(this.last, value)) {
            return Unit.INSTANCE;
        }
        this.last = value;
        return this.sink.emit(value, continuation);
    }
}
