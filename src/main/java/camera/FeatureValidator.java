/*
 * Checks each feature of a group against the session's use cases and throws
 * UnsupportedConfigException for the first feature that the channel handler reports as an
 * unsupported combination.
 */
package camera;

import app.channel.ChannelHandler;
import config.UnsupportedConfigException;
import feature.FeatureSpec;
import group.FeatureGroup;
import info.CameraInfo;
import resolution.UnsupportedCombination;
import usecase.SessionSpec;

public final class FeatureValidator {
    /** Refuses a group holding a feature whose needed use case the session lacks. */
    public static void validate(CameraInfo cameraInfo, SessionSpec session, FeatureGroup group) throws UnsupportedConfigException {
        // Each element must be a FeatureSpec, or the cast throws ClassCastException. The set's
        // iteration order decides which feature gets reported.
        for (Object feature : group.features) {
            UnsupportedCombination missing = ChannelHandler.findUnsupportedCombination((FeatureSpec) feature, session.useCases);
            if (missing != null) {
                throw new UnsupportedConfigException(feature + " needs " + missing.useCases);
            }
        }
    }
}
