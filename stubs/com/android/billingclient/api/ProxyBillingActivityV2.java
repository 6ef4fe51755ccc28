// Stand-in for Play Billing's ProxyBillingActivityV2 (com.android.billingclient.api).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the billing program's response code. */
    public ResultReceiver V;
}
