/*
 * Resolution outcome that carries the feature group found to be supported.
 */
package resolution;

import group.FeatureGroup;

public class Supported implements ResolutionResult {
    public final FeatureGroup group;

    public Supported(FeatureGroup group) {
        this.group = group;
    }
}
