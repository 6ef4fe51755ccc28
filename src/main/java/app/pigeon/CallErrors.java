package app.pigeon;

/** The error of a pigeon call: a code, a message and details. */
public class CallErrors extends RuntimeException {
    public final String code;
    public final Object details;

    public CallErrors(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public static CallErrors create(String code, String message, Object details) {
        return new CallErrors(code, message, details);
    }
}
