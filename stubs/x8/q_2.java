// Stand-in for kotlinx.coroutines' minified CompletableDeferred type (x8).
package x8;

public interface q_2 {
}
