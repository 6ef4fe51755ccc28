package app.results;

import app.async.AsyncResult;

/** An already settled result: kind 1 fails with the given Throwable, kind 0 holds the value. */
public class ImmediateResult extends AsyncResult {

    public ImmediateResult(int kind, Object value) {
        if (kind == 1) {
            completeExceptionally((Throwable) value);
        } else {
            complete(value);
        }
    }
}
