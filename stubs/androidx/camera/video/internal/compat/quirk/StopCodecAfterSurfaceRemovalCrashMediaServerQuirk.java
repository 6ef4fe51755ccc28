// Stand-in for CameraX's device quirk: flushing a surface codec crashes the media server, so stop it.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
