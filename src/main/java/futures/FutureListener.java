package futures;

/** Told how a future ended. */
public interface FutureListener {
    void onFinished(Object result);

    void onError(Throwable error);
}
