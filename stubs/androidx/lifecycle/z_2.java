// Stand-in for androidx.lifecycle's minified LiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    private final List<A_2> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    /** observeForever: the observer gets the current value, if any, and every later one. */
    public void i(A_2 observer) {
        this.observers.add(observer);
        if (this.set) {
            observer.a(this.value);
        }
    }

    public void k(Object value) {
        this.value = value;
        this.set = true;
        for (A_2 observer : new ArrayList<>(this.observers)) {
            observer.a(value);
        }
    }
}
