/*
 * An empty marker interface that declares no methods of its own.
 */
package embedding;

public interface PluginDelegate {
}
