package app.config;

import android.content.Context;

/** The emoji setup of an app: the context whose font provider loads the emoji font. */
public class EmojiConfig {
    public final Context context;

    public EmojiConfig(Context context) {
        this.context = context;
    }
}
