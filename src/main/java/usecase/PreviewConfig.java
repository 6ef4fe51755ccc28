/*
 * Config request whose capture type is always PREVIEW.
 */
package usecase;

import group.UseCaseType;

public class PreviewConfig extends ConfigRequest {
    public PreviewConfig() {
        super(UseCaseType.PREVIEW);
    }
}
