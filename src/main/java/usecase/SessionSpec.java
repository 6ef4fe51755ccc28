package usecase;

import java.util.List;
import java.util.Set;

/** A camera session: its required features and its use cases. */
public class SessionSpec {
    public final Set requiredFeatures;
    public final List useCases;

    public SessionSpec(Set requiredFeatures, List useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}
