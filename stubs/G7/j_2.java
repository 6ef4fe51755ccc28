// Stand-in for a plugin's minified result callback (G7): c reports an error.
package G7;

public interface j_2 {
    void c(String code, String message, Object details);
}
