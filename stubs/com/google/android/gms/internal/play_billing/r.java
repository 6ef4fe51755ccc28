// Stand-in for Play Billing's minified BillingResult (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

public class r {
    /** The response code. */
    public final int a;
    /** The debug message. */
    public final String b;

    public r(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
