// Stand-in for Alipay's PayTask (com.alipay.sdk.app); it never reports a payment as paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public final Activity activity;
    /** Whether the loading indicator is showing. */
    public boolean loading;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public void dismissLoading() {
        this.loading = false;
    }
}
