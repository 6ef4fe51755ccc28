// Stand-in for Flutter's PlatformView (io.flutter.plugin.platform): a view embedded in a Flutter screen.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();
}
