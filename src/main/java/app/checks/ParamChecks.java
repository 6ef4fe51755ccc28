/*
 * Static checks: checkParam throws NullPointerException naming the parameter when the value is
 * null.
 */
package app.checks;

import java.util.Objects;

/** Parameter checks of the compiled-in Kotlin code. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkParam(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
