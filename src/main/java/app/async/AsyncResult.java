package app.async;

import java.util.concurrent.CompletableFuture;

/** A result that completes later, with a value or a failure. */
public class AsyncResult extends CompletableFuture<Object> {
}
