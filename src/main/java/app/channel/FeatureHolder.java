package app.channel;

/** Holds the config that the feature flag getters read. */
public class FeatureHolder {
    public final Config config;

    public FeatureHolder(boolean enabled) {
        this.config = new Config();
        this.config.enabled = enabled;
    }

    public static class Config {
        public boolean enabled;
    }
}
