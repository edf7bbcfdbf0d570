package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.NameValuePairs;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.ViewObjectImpl, written from this project's callers:
 * a view object instance (or a view accessor's row set) that runs its definition's query with its named
 * bind variables as JDBC parameters, lazily or on executeQuery, and keeps a current row and a range.
 * Rows of an entity-based view object share the transaction's entities: a row whose entity is removed
 * leaves every row set, and an entity created since the row set's query, or a new one, or a changed one
 * that fits a view link's values, joins it. A view link destination follows the current row of its source.
 */
public class ViewObjectImpl implements RowSet {
    private static final Pattern BIND = Pattern.compile("(?<![:\\w]):([A-Za-z]\\w*)");

    final ViewDefImpl def;
    final ApplicationModuleImpl applicationModule;
    private final Map<String, Object> params = new HashMap<String, Object>();
    private List<ViewRowImpl> rows;
    private ViewRowImpl current;
    private int rangeSize = -1;
    ViewLinkImpl masterLink;
    private Object[] executedLinkValues;
    /** How many entities the transaction had created when this row set was last queried. */
    private int createdMark;

    ViewObjectImpl(ViewDefImpl def, ApplicationModuleImpl applicationModule) {
        this.def = def;
        this.applicationModule = applicationModule;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, value);
    }

    Object getNamedWhereClauseParam(String name) {
        return params.get(name);
    }

    public void executeQuery() {
        Object[] linkValues = masterLink == null ? null : masterLink.sourceValues();
        List<ViewRowImpl> fetched = new ArrayList<ViewRowImpl>();
        if (masterLink == null || linkValues != null) {
            fetch(linkValues, fetched);
        }
        rows = fetched;
        executedLinkValues = linkValues;
        createdMark = applicationModule.getDBTransaction().created.size();
        current = null;
        merge();
    }

    private void fetch(Object[] linkValues, List<ViewRowImpl> into) {
        List<AttributeDefImpl> binds = new ArrayList<AttributeDefImpl>();
        List<Object> args = new ArrayList<Object>();
        StringBuffer sql = new StringBuffer();
        Matcher m = BIND.matcher(def.sql);
        while (m.find()) {
            AttributeDefImpl var = def.variables.get(m.group(1));
            if (var == null) {
                throw new JboException("No bind variable " + m.group(1) + " in " + def.fullName);
            }
            binds.add(var);
            args.add(params.get(var.name));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        if (linkValues != null) {
            sql.insert(0, "SELECT * FROM (").append(") QRSLT");
            for (int i = 0; i < linkValues.length; i++) {
                AttributeDefImpl a = def.findAttribute(masterLink.destAttrs[i]);
                sql.append(i == 0 ? " WHERE " : " AND ").append(a.column).append(" = ?");
                binds.add(a);
                args.add(linkValues[i]);
            }
        }
        DBTransaction txn = applicationModule.getDBTransaction();
        try (PreparedStatement st = txn.getConnection().prepareStatement(sql.toString())) {
            for (int i = 0; i < binds.size(); i++) {
                binds.get(i).bind(st, i + 1, args.get(i));
            }
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    into.add(fetchedRow(rs, txn));
                }
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    private ViewRowImpl fetchedRow(ResultSet rs, DBTransaction txn) throws SQLException {
        ViewRowImpl row = newRow();
        Object[] entityValues = def.entityDef == null ? null : new Object[def.entityDef.attrs.size()];
        for (AttributeDefImpl a : def.attrs) {
            if (a.column == null) {
                continue;
            }
            if (a.entityAttr != null) {
                entityValues[a.entityAttr.index] = a.entityAttr.fromJdbc(rs.getObject(a.column));
            } else {
                row.values[a.index] = a.fromJdbc(rs.getObject(a.column));
            }
        }
        if (entityValues != null) {
            row.entity = cachedEntity(entityValues, txn);
        }
        return row;
    }

    /** The transaction's entity for these key values, so that all row sets share it. */
    private EntityImpl cachedEntity(Object[] values, DBTransaction txn) {
        Object[] key = EntityImpl.key(def.entityDef, values);
        for (EntityImpl e : txn.entities) {
            if (e.def == def.entityDef && e.hasKey(key)) {
                return e;
            }
        }
        return EntityImpl.newEntity(def.entityDef, txn, values, EntityImpl.UNMODIFIED);
    }

    ViewRowImpl newRow() {
        ViewRowImpl row = (ViewRowImpl) Defs.newInstance(def.rowClass);
        row.init(this);
        return row;
    }

    private void ensureExecuted() {
        if (rows == null || (masterLink != null && !Arrays.equals(masterLink.sourceValues(), executedLinkValues))) {
            executeQuery();
        }
    }

    /** The rows as the transaction now stands: dead entities dropped, new or changed fitting ones added. */
    List<ViewRowImpl> rows() {
        ensureExecuted();
        merge();
        return rows;
    }

    private void merge() {
        if (def.entityDef != null) {
            for (Iterator<ViewRowImpl> it = rows.iterator(); it.hasNext(); ) {
                if (!it.next().entity.isAlive()) {
                    it.remove();
                }
            }
            DBTransaction txn = applicationModule.getDBTransaction();
            List<EntityImpl> candidates = new ArrayList<EntityImpl>(txn.created.subList(createdMark, txn.created.size()));
            for (EntityImpl e : txn.entities) {
                if (e.state == EntityImpl.NEW || (masterLink != null && e.state == EntityImpl.MODIFIED)) {
                    candidates.add(e);
                }
            }
            for (EntityImpl e : candidates) {
                if (e.def == def.entityDef && e.isAlive() && !holds(e)) {
                    ViewRowImpl row = newRow();
                    row.entity = e;
                    if (masterLink == null || masterLink.fits(row)) {
                        rows.add(row);
                    }
                }
            }
        }
        if (current == null || !rows.contains(current)) {
            current = rows.isEmpty() ? null : rows.get(0);
        }
    }

    private boolean holds(EntityImpl e) {
        for (ViewRowImpl r : rows) {
            if (r.entity == e) {
                return true;
            }
        }
        return false;
    }

    void clear() {
        rows = null;
        current = null;
    }

    public Row getCurrentRow() {
        rows();
        return current;
    }

    public void setCurrentRow(Row row) {
        current = (ViewRowImpl) row;
    }

    public int getRowCount() {
        return rows().size();
    }

    public int getRangeSize() {
        return rangeSize;
    }

    public int setRangeSize(int size) {
        rangeSize = size;
        return size;
    }

    public Row[] getAllRowsInRange() {
        List<ViewRowImpl> all = rows();
        // The range always starts at the first row here; in ADF it starts at the row set's range
        // start.
        int n = rangeSize < 0 ? all.size() : Math.min(rangeSize, all.size());
        return all.subList(0, n).toArray(new Row[0]);
    }

    public Row[] getFilteredRows(String attrName, Object value) {
        List<Row> found = new ArrayList<Row>();
        for (ViewRowImpl r : rows()) {
            if (Objects.equals(r.getAttribute(attrName), value)) {
                found.add(r);
            }
        }
        return found.toArray(new Row[0]);
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        List<Row> found = new ArrayList<Row>();
        for (ViewRowImpl r : rows()) {
            if (qualifier.matches(r)) {
                found.add(r);
            }
        }
        return found.toArray(new Row[0]);
    }

    /**
     * The name is ignored, so the iterator cannot be found again by name as with ADF's
     * findRowSetIterator; it also walks a copy of the rows taken at this call, so rows added or
     * removed later are not seen.
     */
    public RowSetIterator createRowSetIterator(String name) {
        return new RowSetIterator() {
            private Iterator<ViewRowImpl> it = new ArrayList<ViewRowImpl>(rows()).iterator();

            public boolean hasNext() {
                return it.hasNext();
            }

            public Row next() {
                return it.next();
            }

            /** Lets go of the rows it was given. */
            public void closeRowSetIterator() {
                it = Collections.<ViewRowImpl>emptyIterator();
            }
        };
    }

    /** A new row; an entity-based one gets a new entity, created with the view link's values. */
    public Row createRow() {
        ensureExecuted();
        ViewRowImpl row = newRow();
        if (def.entityDef != null) {
            NameValuePairs initial = new NameValuePairs();
            Object[] linkValues = masterLink == null ? null : masterLink.sourceValues();
            for (int i = 0; linkValues != null && i < linkValues.length; i++) {
                initial.setAttribute(def.findAttribute(masterLink.destAttrs[i]).entityAttr.name, linkValues[i]);
            }
            row.entity = EntityImpl.newEntity(def.entityDef, applicationModule.getDBTransaction(),
                                              new Object[def.entityDef.attrs.size()], EntityImpl.NEW);
            row.entity.create(initial);
        }
        return row;
    }

    /** Inserts the row before the current row. */
    public void insertRow(Row row) {
        ensureExecuted();
        rows.add(current == null ? 0 : rows.indexOf(current), (ViewRowImpl) row);
    }

    void removed(ViewRowImpl row) {
        int index = rows == null ? -1 : rows.indexOf(row);
        if (index >= 0) {
            rows.remove(index);
            if (current == row) {
                current = rows.isEmpty() ? null : rows.get(Math.min(index, rows.size() - 1));
            }
        }
    }
}
