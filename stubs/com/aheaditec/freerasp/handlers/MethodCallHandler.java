// Stand-in for freeRASP's method-call handler (com.aheaditec.freerasp): answers the plugin's calls.
package com.aheaditec.freerasp.handlers;

import app.platform.PlatformResult;

public class MethodCallHandler {
    public boolean started;

    /** "start" starts the checks; any other method is not implemented here. */
    public static void b(MethodCallHandler handler, String method, PlatformResult result) {
        if ("start".equals(method)) {
            handler.started = true;
            result.success(null);
            return;
        }
        result.notImplemented();
    }
}
