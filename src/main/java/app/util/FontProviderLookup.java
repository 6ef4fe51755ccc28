/*
 * Asks the package manager for content providers that answer the emoji font load action, and wraps
 * the first provider belonging to a system app in a font provider entry built on its authority.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import app.emoji.FontLoader;
import app.emoji.FontProviderEntry;

public final class FontProviderLookup {
    private FontProviderLookup() {
    }

    /** The first system app's emoji font provider, or null when the device has none. */
    public static FontProviderEntry find(Context context) {
        // The package manager's result order decides which provider wins when several qualify.
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Providers with no info, or not flagged as system apps, are skipped.
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontProviderEntry(new FontLoader(context, provider.authority));
            }
        }
        return null;
    }
}
