// Stand-in for Flutter's minified platform plugin / view factory registry (io.flutter.plugin.platform).
package io.flutter.plugin.platform;

public class l_2 {
    /** The platform host, or the view factories by type. */
    public Object b;

    public l_2(Object b) {
        this.b = b;
    }
}
