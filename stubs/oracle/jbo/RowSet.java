package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.RowSet, written from this project's callers: a queried
 * collection of rows with named bind variables and a range.
 */
public interface RowSet extends RowIterator {
    Row getCurrentRow();

    void setNamedWhereClauseParam(String name, Object value);

    void executeQuery();

    int getRowCount();

    int getRangeSize();

    int setRangeSize(int size);

    Row[] getAllRowsInRange();

    Row[] getFilteredRows(String attrName, Object value);
}
