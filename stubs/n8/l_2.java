// Stand-in for Kotlin's minified one-argument function type (n8).
package n8;

public interface l_2 {
    Object a(Object arg);
}
