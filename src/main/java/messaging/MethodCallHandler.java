/*
 * Receives each decoded incoming call along with the result object that encodes its reply.
 */
package messaging;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
