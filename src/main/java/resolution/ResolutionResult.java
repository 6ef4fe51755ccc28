/*
 * Marker interface with no members, implemented by Supported and Unsupported.
 */
package resolution;

public interface ResolutionResult {
}
