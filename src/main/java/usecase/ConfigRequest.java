package usecase;

import group.UseCaseType;

/** A use case's config, with the capture type it serves. */
public class ConfigRequest {
    public final UseCaseType captureType;

    public ConfigRequest(UseCaseType captureType) {
        this.captureType = captureType;
    }
}
