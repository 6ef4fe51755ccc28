package flow;

import callables.Block;
import checks.MutableRef;
import kotlin.coroutines.Continuation;

/** A running fold: the first value starts the accumulator, and each later one is folded in; every accumulator is emitted. */
public class RefSink implements FlowSink {
    private final MutableRef ref;
    private final FlowSink sink;
    private final Block block;
    private boolean started;

    public RefSink(MutableRef ref, FlowSink sink, Block block) {
        this.ref = ref;
        this.sink = sink;
        this.block = block;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        this.ref.value = this.started ? this.block.invoke(this.ref.value, value) : value;
        this.started = true;
        return this.sink.emit(this.ref.value, continuation);
    }
}
