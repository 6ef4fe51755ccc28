package app.quality;

import app.video.ProfileInfo;

/** The chosen video mime type, with the quality's profile or null. */
public class QualityChoice {

    public final String mimeType;
    public final ProfileInfo profile;

    public QualityChoice(String mimeType, ProfileInfo profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
