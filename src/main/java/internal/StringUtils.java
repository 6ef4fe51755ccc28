/*
 * concat joins the parts with no separator, so concat("a", "b") gives "ab".
 */
package internal;

public final class StringUtils {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
