package oracle.jbo;

import java.util.Arrays;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.Key, written from this project's callers: the key values of
 * an entity, compared value by value.
 */
public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values.clone();
    }

    public Object[] getKeyValues() {
        return values.clone();
    }

    public boolean equals(Object o) {
        return o instanceof Key && Arrays.equals(values, ((Key) o).values);
    }

    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
