// Stand-in for a minified observer (u).
package u;

public interface f_2 {
}
