package internal;

import concurrent.Completer;

/** A request waiting for its config result. */
public class PendingRequest extends Completer {
}
