package app.concurrent;

import app.async.AsyncResult;

/** Settles its own future: complete(value) or fail(error). */
public class Completer extends AsyncResult {
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }
}
