package zenlanex.model.module;

/**
 * One row of an alert query's result: its first two columns as text.
 */
public class QryRslt {
    private final String firstValue;
    private final String secondValue;

    /**
     * Both values are stored as given, null included; nothing is checked or trimmed.
     */
    public QryRslt(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }
}
