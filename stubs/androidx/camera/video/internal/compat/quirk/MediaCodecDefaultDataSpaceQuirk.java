// Stand-in for CameraX's device quirk: the codec's default data space must be replaced by BT.709.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
