/*
 * Config request whose capture type is always IMAGE_ANALYSIS.
 */
package usecase;

import group.UseCaseType;

public class ImageConfig extends ConfigRequest {
    public ImageConfig() {
        super(UseCaseType.IMAGE_ANALYSIS);
    }
}
