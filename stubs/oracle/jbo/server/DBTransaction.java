package oracle.jbo.server;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.DBTransaction, written from this project's callers:
 * the one JDBC connection of an application module, its cache of entities, and the changes waiting to be
 * posted, in the order they were made.
 */
public class DBTransaction {
    private static final Pattern PLSQL_CALL = Pattern.compile("(?is)\\s*begin\\s*\\?\\s*:=\\s*(.*?);\\s*end;\\s*");

    private final Connection connection;
    private final ApplicationModuleImpl applicationModule;
    final List<EntityImpl> entities = new ArrayList<EntityImpl>();
    final Set<EntityImpl> pending = new LinkedHashSet<EntityImpl>();
    /** The entities created in this transaction, in creation order. */
    final List<EntityImpl> created = new ArrayList<EntityImpl>();

    DBTransaction(Connection connection, ApplicationModuleImpl applicationModule) throws SQLException {
        this.connection = connection;
        this.applicationModule = applicationModule;
        connection.setAutoCommit(false);
    }

    Connection getConnection() {
        return connection;
    }

    /**
     * The prefetch count is ignored in this stub, while ADF uses it as the statement's row
     * prefetch size.
     */
    public Statement createStatement(int noRowsPrefetch) {
        try {
            return connection.createStatement();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /**
     * Takes the block form "begin ? := FN(...);end;" of a function call and runs it as the JDBC call
     * "{? = call FN(...)}"; domain values given to setObject go in as their JDBC values.
     */
    public CallableStatement createCallableStatement(String stmt, int noRowsPrefetch) {
        // noRowsPrefetch is ignored here as well, unlike ADF.
        Matcher m = PLSQL_CALL.matcher(stmt);
        try {
            final CallableStatement st = connection.prepareCall(m.matches() ? "{? = call " + m.group(1) + "}" : stmt);
            InvocationHandler handler = new InvocationHandler() {
                public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                    if (method.getName().equals("setObject") && args.length == 2) {
                        args[1] = AttributeDefImpl.toJdbc(args[1]);
                    }
                    try {
                        return method.invoke(st, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            };
            return (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
                                                              new Class<?>[] { CallableStatement.class }, handler);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** Writes every pending change, all or none. */
    public void postChanges() {
        if (pending.isEmpty()) {
            return;
        }
        List<EntityImpl> changes = new ArrayList<EntityImpl>(pending);
        try {
            Savepoint savepoint = connection.setSavepoint();
            try {
                for (EntityImpl e : changes) {
                    e.doDML(e.dmlOperation(), new TransactionEvent(this));
                }
            } catch (RuntimeException e) {
                connection.rollback(savepoint);
                throw e;
            }
            connection.releaseSavepoint(savepoint);
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl e : changes) {
            e.posted();
        }
        pending.clear();
    }

    public void commit() {
        postChanges();
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** Discards the database transaction and every cached entity; the view objects query again. */
    public void rollback() {
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
        for (EntityImpl e : entities) {
            e.state = EntityImpl.DEAD;
        }
        entities.clear();
        pending.clear();
        created.clear();
        applicationModule.clearViewObjects();
    }
}
