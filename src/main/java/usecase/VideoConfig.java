/*
 * Config request whose capture type is always VIDEO_CAPTURE.
 */
package usecase;

import group.UseCaseType;

public class VideoConfig extends ConfigRequest {
    public VideoConfig() {
        super(UseCaseType.VIDEO_CAPTURE);
    }
}
