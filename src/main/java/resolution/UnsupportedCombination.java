package resolution;

import feature.FeatureSpec;

/** A feature and the use cases that would satisfy it. */
public class UnsupportedCombination {
    public final String useCases;
    public final FeatureSpec feature;

    public UnsupportedCombination(String useCases, FeatureSpec feature) {
        this.useCases = useCases;
        this.feature = feature;
    }
}
