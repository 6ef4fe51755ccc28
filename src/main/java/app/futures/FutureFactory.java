package app.futures;

import app.concurrent.PendingResult;

import java.util.function.Consumer;

/** Makes a pending result and hands it to a resolver that settles it now or later. */
public final class FutureFactory {

    public static PendingResult create(Consumer<PendingResult> resolver) {
        PendingResult result = new PendingResult();
        try {
            resolver.accept(result);
        } catch (RuntimeException e) {
            result.completeExceptionally(e);
        }
        return result;
    }
}
