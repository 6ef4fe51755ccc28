// Stand-in for Flutter's minified system UI visibility listener of the platform plugin (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.view.View;
import host.PlatformHost;

public class d_2 implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformHost a;
    public final View b;

    public d_2(PlatformHost a, View b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The overlays count as visible while the fullscreen flag is clear.
        this.a.overlaysVisible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }
}
