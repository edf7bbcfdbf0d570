package oracle.jbo.domain;

import java.io.Serializable;

/**
 * Stand-in for the Oracle ADF domain class oracle.jbo.domain.RowID, written from this project's callers:
 * the physical address of a table row, here PostgreSQL's ctid as text.
 */
public class RowID implements Serializable {
    private final String value;

    public RowID(String value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        return o instanceof RowID && value.equals(((RowID) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
