// Stand-in for kotlinx.coroutines' minified Android handler dispatcher (y8).
package y8;

import android.os.Handler;

public class d_2 {
    public final Handler c;

    public d_2(Handler c) {
        this.c = c;
    }
}
