/*
 * A Runnable that keeps a kind and a target; run casts the target to OutputSurface and closes it,
 * so a target of any other type fails with ClassCastException.
 */
package tasks;

import processing.OutputSurface;

/** Kind 21: closes the surface. */
public class BoundAction implements Runnable {
    public final int kind;
    public final Object target;

    public BoundAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((OutputSurface) this.target).close();
    }
}
