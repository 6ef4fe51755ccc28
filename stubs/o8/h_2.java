// Stand-in for Kotlin's minified intrinsics (o8): null checks of parameters and results.
package o8;

public final class h_2 {
    private h_2() {
    }

    public static void e(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void d(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
