/*
 * A binary messenger type for platform channels, adding nothing to BinaryMessenger.
 */
package app.platform;

import messaging.BinaryMessenger;

public interface PlatformMessenger extends BinaryMessenger {
}
