package app.codec;

/** Told on its handler's thread that an audio track was released. */
public interface ReleaseCallback {
    void onReleased();
}
