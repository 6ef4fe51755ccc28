package app.results;

import app.async.AsyncResult;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class ResultUtils {

    /** Calls back with (value, null) or (null, failure) on the executor once the result settles. */
    public static void addCallback(AsyncResult future, BiConsumer<Object, Throwable> callback, Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }

    /** A result that follows future, but whose cancelling does not reach future. */
    public static AsyncResult detach(AsyncResult future) {
        AsyncResult result = new AsyncResult();
        future.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        return result;
    }
}
