package oracle.jbo.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the Oracle ADF domain class oracle.jbo.domain.Number, written from this project's callers:
 * a decimal value that compares, equals and prints by its numeric value.
 */
public class Number implements Comparable<Number>, Serializable {
    private final BigDecimal value;

    public Number(int value) {
        this.value = BigDecimal.valueOf(value);
    }

    public Number(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal bigDecimalValue() {
        return value;
    }

    public int compareTo(Number other) {
        return value.compareTo(other.value);
    }

    public boolean equals(Object o) {
        return o instanceof Number && compareTo((Number) o) == 0;
    }

    public int hashCode() {
        return Double.valueOf(value.doubleValue()).hashCode();
    }

    public String toString() {
        return value.toPlainString();
    }
}
