package app.platform;

import messaging.MethodResult;

/** The result of a call on a platform channel. */
public interface PlatformResult extends MethodResult {
}
