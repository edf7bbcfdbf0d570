package oracle.jbo.server;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.TransactionEvent, written from this project's
 * callers: handed to EntityImpl.doDML while changes are posted.
 */
public class TransactionEvent {
    private final DBTransaction transaction;

    TransactionEvent(DBTransaction transaction) {
        this.transaction = transaction;
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
