package app.util;

/** Told when the emoji font has loaded or could not load. */
public interface InitCallback {
    void onLoaded(Object font);

    void onFailed(Throwable throwable);
}
