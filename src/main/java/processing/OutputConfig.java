package processing;

/** An output of a surface processor and the use case targets it serves. */
public class OutputConfig {
    public final int targets;

    public OutputConfig(int targets) {
        this.targets = targets;
    }
}
