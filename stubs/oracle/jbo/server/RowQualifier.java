package oracle.jbo.server;

import java.math.BigDecimal;

import oracle.jbo.Row;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.RowQualifier, written from this project's callers:
 * a where clause of the form "Attr=value and Attr='text' ..." evaluated in memory on a view object's rows.
 * A quoted value compares as text, null matches an empty attribute, any other value compares as a number.
 */
public class RowQualifier {
    private final ViewObjectImpl viewObject;
    private String whereClause;

    public RowQualifier(ViewObjectImpl viewObject) {
        this.viewObject = viewObject;
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }

    boolean matches(Row row) {
        for (String condition : whereClause.trim().split("(?i)\\s+and\\s+")) {
            int eq = condition.indexOf('=');
            Object value = row.getAttribute(condition.substring(0, eq).trim());
            String literal = condition.substring(eq + 1).trim();
            boolean match;
            if (literal.startsWith("'")) {
                match = value != null && value.toString().equals(literal.substring(1, literal.length() - 1).replace("''", "'"));
            } else if (literal.equalsIgnoreCase("null")) {
                match = value == null;
            } else {
                match = value != null && new BigDecimal(value.toString()).compareTo(new BigDecimal(literal)) == 0;
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }
}
