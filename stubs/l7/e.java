// Stand-in for a recorder plugin's stream recorder (l7).
package l7;

import android.content.Context;

public class e {
    public final Context context;
    public final j7.c_2 config;

    public e(Context context, j7.c_2 config) {
        this.context = context;
        this.config = config;
    }
}
