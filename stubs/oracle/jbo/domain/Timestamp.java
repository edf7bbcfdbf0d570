package oracle.jbo.domain;

import java.io.Serializable;

/**
 * Stand-in for the Oracle ADF domain class oracle.jbo.domain.Timestamp, written from this project's
 * callers: a date and time column value.
 */
public class Timestamp implements Serializable {
    private final java.sql.Timestamp value;

    public Timestamp(java.sql.Timestamp value) {
        this.value = value;
    }

    public java.sql.Timestamp timestampValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof Timestamp && value.equals(((Timestamp) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value.toString();
    }
}
