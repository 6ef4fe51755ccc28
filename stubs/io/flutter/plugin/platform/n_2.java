// Stand-in for Flutter's minified hybrid-composition platform views controller (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import io.flutter.embedding.engine.FlutterJNI;

public class n_2 {
    public final o_2.Routed H = new o_2.Routed(this);
    public final o_2.Bridge y = new o_2.Bridge();
    public final l_2 a;
    public final Context c;
    public final SparseArray<PlatformView> z = new SparseArray<>();
    public FlutterJNI v;

    public n_2(l_2 a, Context c) {
        this.a = a;
        this.c = c;
    }

    public View k(int viewId) {
        PlatformView view = this.z.get(viewId);
        return view != null ? view.getView() : null;
    }

    public void u() {
        this.z.clear();
    }
}
