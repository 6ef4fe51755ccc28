package flowops;

/** Keys each value by itself. */
public final class IdentityKey {
    public static final IdentityKey INSTANCE = new IdentityKey();

    private IdentityKey() {
    }
}
