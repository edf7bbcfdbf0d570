/*
 * In this stub DBTransaction is a class built from a JDBC connection, and the finders return the
 * implementation classes. In ADF, DBTransaction is an interface, and findViewObject and
 * findViewLink return ViewObject and ViewLink.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

import org.w3c.dom.Element;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.ApplicationModuleImpl, written from this project's
 * callers: the view object instances and view links that the application module's definition lists, over
 * one database transaction.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<String, ViewObjectImpl>();
    private final Map<String, ViewLinkImpl> viewLinks = new HashMap<String, ViewLinkImpl>();
    private DBTransaction transaction;

    /** Builds the instances of the definition (e.g. zenlanex.model.module.zenlanexAM) over the connection. */
    public void initRoot(String defName, Connection connection) {
        try {
            transaction = new DBTransaction(connection, this);
        } catch (SQLException e) {
            throw new JboException(e);
        }
        Element root = Defs.load(defName, ".xml");
        for (Element usage : Defs.children(root, "ViewUsage")) {
            viewObjects.put(usage.getAttribute("Name"),
                            new ViewObjectImpl(ViewDefImpl.find(usage.getAttribute("ViewObjectName")), this));
        }
        for (Element usage : Defs.children(root, "ViewLinkUsage")) {
            Element link = Defs.load(usage.getAttribute("ViewLinkObjectName"), ".xml");
            ViewObjectImpl source = viewObjects.get(usage.getAttribute("SrcViewUsageName"));
            ViewObjectImpl dest = viewObjects.get(usage.getAttribute("DstViewUsageName"));
            dest.masterLink = new ViewLinkImpl(source, Defs.items(link, "SourceAttrs"), Defs.items(link, "DestAttrs"));
            viewLinks.put(usage.getAttribute("Name"), dest.masterLink);
        }
    }

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    void clearViewObjects() {
        for (ViewObjectImpl vo : viewObjects.values()) {
            vo.clear();
        }
    }
}
