package encoder;

/** An input buffer of an encoder, pending until it is queued or fails. */
public class InputBuffer {
    public final int index;

    public InputBuffer(int index) {
        this.index = index;
    }
}
