// Stand-in for Flutter's minified platform plugin / view factory registry (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.view.HapticFeedbackConstants;
import android.view.View;
import host.PlatformHost;
import java.util.List;
import platform.ClipboardContentFormat;

public class l_2 {
    // Haptic constants for standard, light, medium, heavy and selection-click feedback.
    private static final int[] HAPTIC = {HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.CLOCK_TICK};
    // Visibility flags of lean back, immersive, immersive sticky and edge to edge.
    private static final int[] MODE = {0x706, 0xf06, 0x1706, 0x700};

    /** The platform host, or the view factories by type. */
    public Object b;

    public l_2(Object b) {
        this.b = b;
    }

    /** Shows only the given overlays (0 top, 1 bottom); none shown makes the bars sticky immersive. */
    public void e(List overlays) {
        int flags = 0x706;
        if (overlays.isEmpty()) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        for (Object overlay : overlays) {
            flags &= ((Integer) overlay) == 0 ? ~View.SYSTEM_UI_FLAG_FULLSCREEN : ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        host().enabledOverlays = flags;
        host().restoreSystemUiOverlays();
    }

    /** Applies a system UI mode (0 lean back, 1 immersive, 2 immersive sticky, 3 edge to edge). */
    public void f(int mode) {
        host().enabledOverlays = MODE[mode];
        host().restoreSystemUiOverlays();
    }

    /** Performs haptic feedback of a type (0 standard to 4 selection click). */
    public void j(int type) {
        activity().getWindow().getDecorView().performHapticFeedback(HAPTIC[type]);
    }

    /** Pops the system navigator: the activity finishes. */
    public void c() {
        activity().finish();
    }

    /** The clipboard text, or null when there is none or it is not of the format. */
    public CharSequence b(ClipboardContentFormat format) {
        ClipboardManager clipboard = (ClipboardManager) activity().getSystemService("clipboard");
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipDescription description = clipboard.getPrimaryClipDescription();
        if (format != null && (description == null || !description.hasMimeType(format.mimeType))) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(activity());
    }

    private PlatformHost host() {
        return (PlatformHost) this.b;
    }

    private Activity activity() {
        return (Activity) host().activity;
    }
}
