/*
 * Holds one lens facing value as an int, fixed when the filter is built.
 */
package info;

public class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
