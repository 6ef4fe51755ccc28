package app.handlers;

/** Kind 22: the callback of a web view client call; it keeps the call's result. */
public class HandlerDispatcher {
    public final int kind;
    public Object result;

    public HandlerDispatcher(int kind) {
        this.kind = kind;
    }

    public void invoke(Object result) {
        this.result = result;
    }
}
