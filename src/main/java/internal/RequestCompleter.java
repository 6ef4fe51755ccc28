/*
 * Settles a PendingRequest, either with its config result or with the error that prevented one.
 */
package internal;

import usecase.ConfigResult;

public final class RequestCompleter {
    public static void complete(ConfigResult result, PendingRequest request) {
        request.set(result);
    }

    public static void fail(Throwable error, PendingRequest request) {
        request.setException(error);
    }
}
