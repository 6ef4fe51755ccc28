// Stand-in for the minified future completer (s0): completes its future.
package s0;

import java.util.concurrent.CompletableFuture;

public class h_2 {
    public final CompletableFuture future = new CompletableFuture();

    public boolean a(Object value) {
        return this.future.complete(value);
    }

    public boolean b() {
        return this.future.cancel(false);
    }

    public boolean c(Throwable error) {
        return this.future.completeExceptionally(error);
    }
}
