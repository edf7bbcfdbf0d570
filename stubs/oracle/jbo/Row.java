package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.Row, written from this project's callers.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void remove();
}
