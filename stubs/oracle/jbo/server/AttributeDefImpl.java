package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.RowID;
import oracle.jbo.domain.Timestamp;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.AttributeDefImpl, written from this project's
 * callers: one attribute of an entity or view object definition, with its index, Java type and column,
 * or a view accessor (a row set over another view object, with bind variables taken from the row).
 */
public class AttributeDefImpl {
    final String name;
    final int index;
    final Class<?> type;
    /** Entity: the table column; view object: the column alias in its query; null when transient. */
    final String column;
    final boolean key;
    /** View object attribute backed by this entity attribute, or null. */
    AttributeDefImpl entityAttr;
    /** View accessor: the full name of the view object definition its row set runs, or null. */
    String accessorViewObject;
    boolean accessor;
    /** View accessor: bind variable name to the name of the row attribute that gives its value. */
    final Map<String, String> accessorParams = new LinkedHashMap<String, String>();
    String lovName;

    AttributeDefImpl(String name, int index, Class<?> type, String column, boolean key) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.column = column == null || column.isEmpty() ? null : column;
        this.key = key;
    }

    Object fromJdbc(Object value) {
        if (value == null) {
            return null;
        }
        if (type == Number.class) {
            return new Number(new BigDecimal(value.toString()));
        }
        if (type == Integer.class) {
            return ((java.lang.Number) value).intValue();
        }
        if (type == Timestamp.class) {
            return new Timestamp((java.sql.Timestamp) value);
        }
        if (type == RowID.class) {
            return new RowID(value.toString());
        }
        return value.toString();
    }

    static Object toJdbc(Object value) {
        if (value instanceof Number) {
            return ((Number) value).bigDecimalValue();
        }
        if (value instanceof Timestamp) {
            return ((Timestamp) value).timestampValue();
        }
        if (value instanceof RowID) {
            return value.toString();
        }
        return value;
    }

    /** Sets a statement parameter; a null goes in typed after this attribute, so PostgreSQL can place it. */
    void bind(PreparedStatement st, int position, Object value) throws SQLException {
        if (value != null) {
            st.setObject(position, toJdbc(value));
        } else if (type == Number.class) {
            st.setNull(position, Types.NUMERIC);
        } else if (type == Integer.class) {
            st.setNull(position, Types.INTEGER);
        } else if (type == Timestamp.class) {
            st.setNull(position, Types.TIMESTAMP);
        } else {
            st.setNull(position, Types.VARCHAR);
        }
    }
}
