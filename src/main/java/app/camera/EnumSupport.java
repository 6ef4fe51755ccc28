package app.camera;

/** States are stored as ordinal + 1; 0 stands for no state. */
public final class EnumSupport {

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No state");
        }
        return value - 1;
    }
}
