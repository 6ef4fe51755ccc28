/*
 * Holds the set of features that are validated together against a session.
 */
package group;

import java.util.Set;

public class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}
