package viewfactory;

import android.content.Context;
import io.flutter.plugin.platform.PlatformView;
import messaging.CallCodec;

/** Makes the platform views of one type; its codec decodes their creation params. */
public abstract class ViewFactory {
    public final CallCodec codec;

    protected ViewFactory(CallCodec codec) {
        this.codec = codec;
    }

    public abstract PlatformView create(Context context, Object args);
}
