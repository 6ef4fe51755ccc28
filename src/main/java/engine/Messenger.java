/*
 * A binary messenger subtype that adds no methods of its own.
 */
package engine;

import messaging.BinaryMessenger;

public interface Messenger extends BinaryMessenger {
}
