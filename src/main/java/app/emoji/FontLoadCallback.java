package app.emoji;

import app.util.InitCallback;
import java.util.concurrent.ThreadPoolExecutor;

/** Passes the loaded font, or the failure, on and then shuts the loading executor down. */
public class FontLoadCallback {
    private final InitCallback callback;
    private final ThreadPoolExecutor executor;

    public FontLoadCallback(InitCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object font) {
        try {
            this.callback.onLoaded(font);
        } finally {
            this.executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            this.callback.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
