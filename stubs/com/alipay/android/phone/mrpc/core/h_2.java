// Stand-in for Alipay's minified RPC factory (com.alipay.android.phone.mrpc.core): makes service proxies; no RPC server is reached.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;
import java.lang.reflect.Proxy;

public class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public Object a(Class service, ab params) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class[] {service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("toString") ? service.getName() + "@" + params.url
                        : method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            }
            // Service methods throw here; the real factory's proxies send calls to the gateway.
            throw new UnsupportedOperationException("No RPC gateway at " + params.url);
        });
    }
}
