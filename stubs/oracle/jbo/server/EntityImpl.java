package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.EntityImpl, written from this project's callers: one
 * table row in the transaction's cache. Changes are kept until the transaction posts them with doDML as a
 * parameterized INSERT, UPDATE or DELETE; UPDATE and DELETE find the row by its key values as fetched.
 */
public class EntityImpl extends RowImpl {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;
    public static final int DML_DELETE = 3;

    static final int NEW = 0, UNMODIFIED = 1, MODIFIED = 2, DELETED = 3, DEAD = 4;

    EntityDefImpl def;
    DBTransaction transaction;
    Object[] values;
    /** Key values as they stand in the database; null until the entity is posted. */
    Object[] postedKey;
    int state;

    static EntityImpl newEntity(EntityDefImpl def, DBTransaction transaction, Object[] values, int state) {
        EntityImpl e = (EntityImpl) Defs.newInstance(def.rowClass);
        e.def = def;
        e.transaction = transaction;
        e.values = values;
        e.state = state;
        e.postedKey = state == NEW ? null : e.currentKey();
        transaction.entities.add(e);
        if (state == NEW) {
            transaction.pending.add(e);
            transaction.created.add(e);
        }
        return e;
    }

    Object[] currentKey() {
        return key(def, values);
    }

    /** The key attribute values among these values of an entity of that definition. */
    static Object[] key(EntityDefImpl def, Object[] values) {
        List<Object> key = new ArrayList<Object>();
        for (AttributeDefImpl a : def.attrs) {
            if (a.key) {
                key.add(values[a.index]);
            }
        }
        return key.toArray();
    }

    boolean hasKey(Object[] key) {
        return postedKey != null && Arrays.equals(postedKey, key);
    }

    boolean isAlive() {
        return state != DELETED && state != DEAD;
    }

    StructureDefImpl structureDef() {
        return def;
    }

    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        if (!isAlive() || Objects.equals(values[index], value)) {
            return;
        }
        values[index] = value;
        if (state == UNMODIFIED) {
            state = MODIFIED;
            transaction.pending.add(this);
        }
    }

    /** Called on a new entity; applies the given initial values. */
    protected void create(AttributeList attributeList) {
        if (attributeList != null) {
            for (String name : attributeList.getAttributeNames()) {
                setAttribute(name, attributeList.getAttribute(name));
            }
        }
    }

    public void remove() {
        if (state == NEW) {
            state = DEAD;
            transaction.pending.remove(this);
        } else if (isAlive()) {
            if (state == UNMODIFIED) {
                transaction.pending.add(this);
            }
            state = DELETED;
        }
    }

    /**
     * lock() does nothing here, so no database row is locked, unlike ADF, whose lock() locks the
     * entity's row in the database.
     */
    public void lock() {
    }

    protected void doDML(int operation, TransactionEvent e) {
        StringBuilder sql = new StringBuilder();
        List<AttributeDefImpl> params = new ArrayList<AttributeDefImpl>();
        List<Object> args = new ArrayList<Object>();
        for (AttributeDefImpl a : def.attrs) {
            if (a.column != null && operation != DML_DELETE) {
                sql.append(sql.length() == 0 ? "" : ", ").append(a.column).append(operation == DML_UPDATE ? " = ?" : "");
                params.add(a);
                args.add(values[a.index]);
            }
        }
        if (operation == DML_INSERT) {
            sql.insert(0, "INSERT INTO " + def.tableName + " (").append(") VALUES (");
            for (int i = 0; i < params.size(); i++) {
                sql.append(i == 0 ? "?" : ", ?");
            }
            sql.append(")");
        } else {
            sql.insert(0, operation == DML_UPDATE ? "UPDATE " + def.tableName + " SET " : "DELETE FROM " + def.tableName);
            String glue = " WHERE ";
            int k = 0;
            for (AttributeDefImpl a : def.attrs) {
                if (a.key) {
                    sql.append(glue).append(a.column).append(" IS NOT DISTINCT FROM ?");
                    glue = " AND ";
                    params.add(a);
                    args.add(postedKey[k++]);
                }
            }
        }
        try (PreparedStatement st = e.getDBTransaction().getConnection().prepareStatement(sql.toString())) {
            for (int i = 0; i < params.size(); i++) {
                params.get(i).bind(st, i + 1, args.get(i));
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            throw new JboException(ex);
        }
    }

    int dmlOperation() {
        return state == NEW ? DML_INSERT : state == DELETED ? DML_DELETE : DML_UPDATE;
    }

    /** After a successful post: the database now holds what this entity holds. */
    void posted() {
        if (state == DELETED) {
            state = DEAD;
            transaction.entities.remove(this);
        } else {
            state = UNMODIFIED;
            postedKey = currentKey();
        }
    }
}
