package app.recorder;

/** Told when the system silences or unsilences an audio stream. */
public interface StreamCallback {

    void onSilenceStateChanged(boolean silenced);
}
