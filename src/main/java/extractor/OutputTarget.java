package extractor;

/** Where an extractor's tracks go. */
public interface OutputTarget {
}
