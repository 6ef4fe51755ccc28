package host;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import platform.SystemChromeStyle;

/** The activity that the platform channel works on, with its system UI state. */
public class PlatformHost {
    public final Object activity;
    /** The plugin delegate (an embedding.PluginDelegate), or null. */
    public final Object delegate;
    /** The system UI visibility flags that the enabled overlays or mode ask for. */
    public int enabledOverlays = 0x700;
    public SystemChromeStyle currentStyle;
    /** Whether the status bar was last reported visible. */
    public boolean overlaysVisible = true;

    public PlatformHost(Activity activity, Object delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public void restoreSystemUiOverlays() {
        ((Activity) this.activity).getWindow().getDecorView().setSystemUiVisibility(this.enabledOverlays);
        if (this.currentStyle != null) {
            setSystemChromeStyle(this.currentStyle);
        }
    }

    public void setSystemChromeStyle(SystemChromeStyle style) {
        Window window = ((Activity) this.activity).getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (style.darkStatusIcons != null) {
            flags = style.darkStatusIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        this.currentStyle = style;
    }
}
