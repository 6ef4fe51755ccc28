// Stand-in for Flutter's FlutterJNI (io.flutter.embedding.engine): the engine's native interface, not rebuilt.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return this.surfaceControlEnabled;
    }
}
