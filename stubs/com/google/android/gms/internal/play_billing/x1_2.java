// Stand-in for a minified helper that names the encoder session states stored as ordinal + 1.
package com.google.android.gms.internal.play_billing;

public final class x1_2 {

    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String A(int state) {
        return state > 0 && state <= NAMES.length ? NAMES[state - 1] : "null";
    }
}
