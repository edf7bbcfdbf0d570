package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.RowSetIterator, written from this project's callers.
 */
public interface RowSetIterator extends RowIterator {
    boolean hasNext();

    Row next();

    void closeRowSetIterator();
}
