// Stand-in for Alipay's minified RPC parameters (com.alipay.android.phone.mrpc.core): the gateway URL.
package com.alipay.android.phone.mrpc.core;

public class ab {
    public String url;

    public void a(String url) {
        this.url = url;
    }
}
