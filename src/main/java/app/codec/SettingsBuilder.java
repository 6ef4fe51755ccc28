package app.codec;

import app.encoder.EncodingSettings;

/** Builds EncodingSettings: set the fields, then build() copies them. */
public class SettingsBuilder extends EncodingSettings {

    public EncodingSettings build() {
        try {
            return (EncodingSettings) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
