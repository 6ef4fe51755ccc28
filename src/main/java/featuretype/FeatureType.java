/*
 * The kinds of camera feature that a feature spec can carry.
 */
package featuretype;

public enum FeatureType {
    DYNAMIC_RANGE, FPS_RANGE, LENS_FACING, IMAGE_FORMAT, RECORDING
}
