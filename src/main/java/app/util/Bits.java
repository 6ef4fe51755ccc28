/*
 * Subtracts the length of a class's full name from an int.
 */
package app.util;

public final class Bits {
    private Bits() {
    }

    public static int mix(int value, Class c) {
        return value - c.getName().length();
    }
}
