package embedding;

import android.os.Bundle;

/** The fragment hosting the engine: its arguments and its back-press callback. */
public class FlutterHostFragment implements PluginDelegate {
    public final Bundle arguments;
    public final BackCallback backCallback = new BackCallback();

    public FlutterHostFragment(Bundle arguments) {
        this.arguments = arguments;
    }

    public static class BackCallback {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
