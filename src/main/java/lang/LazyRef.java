package lang;

import lazyinit.Initializer;

/** A value computed on the first getValue and shared by every later call. */
public class LazyRef {
    private Initializer initializer;
    private Object value;

    public LazyRef(Initializer initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.compute();
            this.initializer = null;
        }
        return this.value;
    }
}
