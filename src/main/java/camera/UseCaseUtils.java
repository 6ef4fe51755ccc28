/*
 * Tells whether a use case request's capture type is video capture.
 */
package camera;

import group.UseCaseType;
import usecase.ConfigRequest;

public final class UseCaseUtils {
    public static boolean isVideoCapture(ConfigRequest useCase) {
        return useCase.captureType == UseCaseType.VIDEO_CAPTURE;
    }
}
