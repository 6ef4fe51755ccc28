package lazyinit;

import app.bridge.BridgeHandler;
import kotlin.Result;
import kotlin.ResultKt;
import service.ServiceClient;
import service.ServiceConfig;

/** Computes a lazy value once (kind 2: the service client of a handler, as a Result). */
public class Initializer {
    public final int kind;
    public final Object owner;

    public Initializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object compute() {
        Object value;
        try {
            value = new ServiceClient((ServiceConfig) ((BridgeHandler) this.owner).primary);
        } catch (Throwable t) {
            value = ResultKt.createFailure(t);
        }
        return Result.box_impl(value);
    }
}
