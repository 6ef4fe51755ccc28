package app.channel;

/** A record reaches past the end of its window. */
public class RecordException extends Exception {
    public RecordException(String message) {
        super(message);
    }
}
