package oracle.jbo;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.JboException, written from this project's callers.
 */
public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
