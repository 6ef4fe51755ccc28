package app.concurrent;

import app.async.AsyncResult;

/** A result settled by whoever holds it; it is its own completer. */
public class PendingResult extends AsyncResult {

    /** The future that this completer settles, which is the object itself. */
    public final PendingResult future = this;
    /** Says what the result stands for, set by its resolver. */
    public String tag;

    @Override
    public String toString() {
        return this.tag + " " + super.toString();
    }
}
