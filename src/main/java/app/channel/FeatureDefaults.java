package app.channel;

/** The default value of the feature flags. */
public final class FeatureDefaults {
    public static int value = 0;
}
