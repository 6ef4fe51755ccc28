package app.emoji;

import java.util.concurrent.Executor;

/** Loads the font of one provider on the executor set under lock (stand-in for the device fetch). */
public class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final String authority;

    public FontLoader(String authority) {
        this.authority = authority;
    }

    public void load(FontLoadCallback callback) {
        Executor executor;
        synchronized (this.lock) {
            executor = this.executor;
        }
        // The stand-in font is the provider's authority.
        executor.execute(() -> callback.onLoaded(this.authority));
    }
}
