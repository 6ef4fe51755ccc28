/*
 * The four kinds of use case that a configuration request can capture.
 */
package group;

public enum UseCaseType {
    PREVIEW, VIDEO_CAPTURE, IMAGE_ANALYSIS, IMAGE_CAPTURE
}
