package app.util;

public final class Checks {

    /** Throws IllegalStateException with message unless condition holds. */
    public static void ensure(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
