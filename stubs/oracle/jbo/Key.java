package oracle.jbo;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.Key, written from this project's callers: the key values of
 * an entity.
 */
public class Key {
    /**
     * This stub has no equals or hashCode, so two Keys with the same values are not equal. ADF's
     * Key compares by its key values.
     */
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values.clone();
    }
}
