/*
 * Callback with one path for a result and one for a Throwable error.
 */
package result;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
