package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.RowIterator, written from this project's callers: a collection of
 * rows.
 */
public interface RowIterator {
}
