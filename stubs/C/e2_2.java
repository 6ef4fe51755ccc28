// Stand-in for a minified web view error reporter (C): hands errors on to the log.
package C;

import android.util.Log;

public class e2_2 {
    public static void p(Throwable error) {
        Log.e("WebView", "Web event failed", error);
    }
}
