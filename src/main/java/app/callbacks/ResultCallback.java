package app.callbacks;

import app.keys.ResolvedKey;

/** Receives the value stored under a key, or null. */
public interface ResultCallback {
    void onResult(ResolvedKey key, byte[] value);
}
