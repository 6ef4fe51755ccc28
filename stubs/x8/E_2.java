// Stand-in for kotlinx.coroutines' minified Deferred (x8): c() gives the completed value.
package x8;

public interface E_2 {
    Object c();
}
