// Stand-in for Flutter's minified platform views delegate interface (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.view.View;

public interface h_2 {
    void f(io.flutter.view.h_2 bridge);

    View k(int viewId);

    boolean p(int viewId);

    void u();

    boolean x();
}
