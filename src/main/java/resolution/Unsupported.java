/*
 * Resolution outcome that carries no data; INSTANCE is the shared value.
 */
package resolution;

public final class Unsupported implements ResolutionResult {
    public static final Unsupported INSTANCE = new Unsupported();
}
