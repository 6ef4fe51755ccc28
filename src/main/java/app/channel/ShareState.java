package app.channel;

/** State shared by the platform channel's handler and the share flow. */
public class ShareState {
    public final int kind;
    /** The platform plugin (an io.flutter.plugin.platform.l_2) that the platform channel calls. */
    public Object handler;
    /** The shared flow holder (a u7.d_2) of a share. */
    public Object manager;

    public ShareState(int kind) {
        this.kind = kind;
    }
}
