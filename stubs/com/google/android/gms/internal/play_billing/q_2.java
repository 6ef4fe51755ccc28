// Stand-in for Play Billing's minified logging and intent helper (com.google.android.gms.internal.play_billing).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class q_2 {
    /** The billing result in an intent's extras: no extras give error 6, no code gives 0 (OK). */
    public static r e(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            h(tag, "Got null intent or extras!");
            return new r(6, "An internal error occurred.");
        }
        return new r(extras.getInt("RESPONSE_CODE"), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
