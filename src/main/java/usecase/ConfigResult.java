/*
 * Marker type with no state, used as a config call's result.
 */
package usecase;

public class ConfigResult {
}
