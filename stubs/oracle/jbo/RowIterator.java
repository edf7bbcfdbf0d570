package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.RowIterator, written from this project's callers: the
 * current row of a row collection.
 */
public interface RowIterator {
    Row getCurrentRow();
}
