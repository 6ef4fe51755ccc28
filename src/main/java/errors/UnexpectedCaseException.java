/*
 * An unchecked exception whose message names the unhandled case code.
 */
package errors;

public class UnexpectedCaseException extends RuntimeException {
    public UnexpectedCaseException(int code) {
        super("Unexpected case " + code);
    }
}
