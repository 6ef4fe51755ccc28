/*
 * Holds one outcome. Whichever of set or setException is called first records it and returns true;
 * every later call of either returns false and changes nothing.
 */
package concurrent;

/** A value or failure that is set once. */
public class Completer {
    public boolean done;
    public Object value;
    public Throwable exception;

    public boolean set(Object value) {
        if (this.done) {
            return false;
        }
        this.value = value;
        this.done = true;
        return true;
    }

    public boolean setException(Throwable exception) {
        if (this.done) {
            return false;
        }
        this.exception = exception;
        this.done = true;
        return true;
    }
}
