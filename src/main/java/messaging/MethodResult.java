/*
 * The ShareCallback reply contract under the messaging name; it adds no members of its own.
 */
package messaging;

import platform.ShareCallback;

public interface MethodResult extends ShareCallback {
}
